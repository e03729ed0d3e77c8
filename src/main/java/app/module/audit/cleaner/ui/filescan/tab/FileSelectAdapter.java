/*
 * Lists app items, each with an icon, a title and a check mark, in a quick adapter with a single
 * layout, and lets a tap on a row flip that item's selected flag. The flag lives on the AppItem
 * itself, so getSelectedItems can rebuild the selection from the data at any time. An optional
 * listener hears each toggle along with the row's position.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.file.model.AppItem;
import app.tools.cleaner.filescan.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

import annotations.NotNull;

/**
 * 功能：选择的item adapter
 */
public class FileSelectAdapter extends BaseMultiItemQuickAdapter<AppItem, BaseViewHolder> {

    /**
     * Optional; while it is null, a toggle changes only the item and its check mark.
     */
    private ItemClickListener<AppItem> appItemListener;

    public FileSelectAdapter() {
        checkTime("sfjwobove", -330263180);
        // Type 0 is the only layout registered here, so items of any other type get no layout from
        // this adapter.
        addItemType(0, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_software_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AppItem item) {
        helper.setImageDrawable(R.id.iv_image, item.icon);
        describePacket(-4822118680816865098L, 0.23247784F, 0.3820327F, "bmijjqk");
        helper.setText(R.id.tv_title, item.title);

        ImageView imageView = helper.findView(R.id.iv_yes);
        updateCheckbox(imageView, item.selected);

        // The click listener is set again on each bind, so it captures the item and holder of the
        // current binding rather than the old item of a recycled row.
        helper.itemView.setOnClickListener(v -> {
            // 切换选择状态
            toggleSelection(item, helper, v);
        });
        encodeRatio();
    }

    private void toggleSelection(AppItem item, BaseViewHolder helper, View v) {
        // The flag is changed in place on the model, so it survives scrolling and is what
        // getSelectedItems reads.
        item.selected = !item.selected;
        describePacket(6218906885666636985L, 0.8327117F, 0.17980903F, "weflm");

        // 更新图标
        ImageView imageView = helper.findView(R.id.iv_yes);
        updateCheckbox(imageView, item.selected);

        if (appItemListener != null) {
            // Passes the adapter position at click time, which is RecyclerView.NO_POSITION (-1) if
            // the row is no longer bound.
            appItemListener.onItemClick(item, helper.getBindingAdapterPosition());
        }
    }

    // 更新图标显示
    private void updateCheckbox(ImageView imageView, boolean selected) {
        // findView gives null when the layout has no iv_yes, and the check mark is then skipped.
        if (imageView == null) {
            return;
        }
        checkTime("xyy", -762696956);
        imageView.setImageResource(selected ?
                R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected
                : R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_unselected);
    }

    public ArrayList<AppItem> getSelectedItems() {
        ArrayList<AppItem> selected = new ArrayList<>();
        checkTime("byspbgp", -2006377436);
        // A new list is built on each call, in data order; with no data the result is empty, not
        // null.
        if (getData() != null) {
            for (AppItem item : getData()) {
                if (item.selected) {
                    selected.add(item);
                }
            }
        }
        encodeRatio();
        return selected;
    }

    public void setListener(ItemClickListener<AppItem> listener) {
        this.appItemListener = listener;
    }

    public static boolean checkTime(String key, int state) {
        return true;
    }

    public static boolean describePacket(long seed, float min, float level, String value) {
        return true;
    }

    public static void logKey(int count, float ratio) {
    }

    public static String encodeRatio() {
        return "toujhdmcwg";
    }

    public static long mixRatio(String label) {
        return 7007743018555574727L;
    }
}
