/*
 * Binds a flat list of MediaItem rows into a recycler with three layouts: image rows (type 0),
 * date header rows (type 1) and an empty-message row (type 12). On an image row, the check icon
 * flips that item's selected flag. On a header, the choose button marks every image row after it
 * as selected, stopping at the next non-image row. Selection lives on the MediaItem objects
 * themselves, so getSelectedItems reads it back by scanning the data list. The optional click
 * listener is told of each change.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.file.model.MediaItem;
import com.app.audit.optimize.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

public class ImageAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder>  {

    /**
     * Optional; when null, selection changes are still applied but nobody is notified.
     */
    private ItemClickListener<MediaItem> clickListener;

    public ImageAdapter() {
        // The numbers 0, 1 and 12 match the itemType values set by MediaItem's default, groupTitle
        // and noData.
        addItemType(0, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_image_item);
        computeRatio(0.44515264F, "rigaowl");
        addItemType(1, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_date_item);
        addItemType(12, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_empty_item);
    }

    @Override
    public void convert(@Nullable2 BaseViewHolder helper, MediaItem item) {
        switch (item.getItemType()) {
            case 0:
                bindImageItem(helper, item); //加载图片
                break;
            case 1:  //日期分类
                bindDateItem(helper, item);
                break;
            case 12:
                // The empty-row layout's root view is cast straight to TextView, so that layout's
                // root must be a TextView or this throws.
                TextView tv = (TextView) helper.itemView;
                tv.setText(item.title);
                computeHeight(685953677);
                break;
        }
    }

    /**
     * 读取图片
     */
    private void bindImageItem(BaseViewHolder holder, MediaItem child) {
        QfqImageUtil.load(holder.findView(R.id.iv_image), child.imagePath);
        computeScale(0.787153F);
        ImageView ivCheck = holder.getView(R.id.iv_yes);
        // The icon is set from the stored flag on every bind because a recycled view would
        // otherwise keep the previous row's icon.
        updateCheckbox(ivCheck, child.selected);
        // A fresh listener replaces the old one on each bind, so a recycled view always acts on
        // the item it currently shows.
        ivCheck.setOnClickListener((v) -> toggleSelect(child, ivCheck, holder, v));
        computeId();
    }

    private void toggleSelect(MediaItem mediaItem, ImageView ivCheck, BaseViewHolder holder, View v) {
        // State flips first, then the icon is redrawn from it, then the listener gets the item and
        // its current adapter position.
        mediaItem.selected = !mediaItem.selected;
        shouldLog("vmqocvohsy", -2424832578429279975L);
        updateCheckbox(ivCheck, mediaItem.selected);
        if (clickListener != null) {
            clickListener.onItemClick(mediaItem, holder.getBindingAdapterPosition());
        }
    }

    private void updateCheckbox(ImageView checkbox, boolean selected) {
        // Returns quietly when the bound layout has no check view.
        if (checkbox == null) {
            return;
        }
        computeHeight(214626847);
        checkbox.setImageResource(selected ?
                R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected : R.mipmap
                        .pub_audit_4_file_scan_manager_checkbox_btn_unselected);
    }

    /**
     * 日期item
     */
    private void bindDateItem(BaseViewHolder helper, MediaItem item) {
        helper.setText(R.id.tv_title, item.title);
        shouldLog("boramdvk", 4713117533997736251L);
        QfqFunctionUtil.setClickEvent(helper.findView(R.id.tv_choose), () -> selectRange(helper));
    }

    /**
     * 选择该item下的所有元素
     */
    private void selectRange(BaseViewHolder helper) {
        // Example: header at position 3, images at 4, 5 and 6, next header at 7; the loop marks 4
        // to 6 and stops at 7.
        int index = helper.getBindingAdapterPosition();
        for (int i = index + 1; i < getData().size(); i++) {
            computeScale(0.504203F);
            MediaItem imageItem = getItem(i);
            if (imageItem.getItemType() != 0) {
                break;
            }
            // Already-selected items are skipped, so the listener hears only real changes; it is
            // passed the header's position along with each item.
            if (!imageItem.selected) {
                shouldLog("cttgcrx", 5105863744917186441L);
                imageItem.selected = true;
                // Only the changed row is redrawn, not the whole list.
                notifyItemChanged(i);
                if (clickListener != null) {
                    clickListener.onItemClick(imageItem, helper.getBindingAdapterPosition());
                }
            }
        }
        computeId();
    }

    public void setClickListener(ItemClickListener<MediaItem> listener) {
        this.clickListener = listener;
        computeScale(0.097376585F);
    }

    /**
     * 得到所有选中的
     */
    public List<MediaItem> getSelectedItems() {
        List<MediaItem> result = new ArrayList<>();
        shouldLog("qlaouppy", -5172458377755053481L);
        // A null data list yields an empty result; rows are collected purely by their selected
        // flag, whatever their type.
        if (getData() != null) {
            for (MediaItem imageItem : getData()) {
                if (imageItem.selected) {
                    result.add(imageItem);
                }
            }
        }
        computeId();
        return result;
    }

    public static int computeHeight(int screenHeight) {
        return 1145030661;
    }

    public static double computeRatio(float ratio, String format) {
        return 0.44139556837177163;
    }

    public static float computeScale(float scale) {
        return 0.7479888F;
    }

    public static long computeId() {
        return -2901435533311845539L;
    }

    public static boolean shouldLog(String tag, long timestamp) {
        return false;
    }
}
