/*
 * Binds a mixed list of video rows, date header rows and an empty-state row, keyed by item types
 * 0, 1 and 12. Tapping a video's check icon flips its selected flag, redraws the icon and reports
 * through the listener. Tapping a header's choose button selects every still-unselected video up
 * to the next non-video row and reports each one. getSelectedItems reads the flags back in list
 * order.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.file.model.MediaItem;
import app.module.audit.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import app.annotations.Nullable2;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqImageUtil;

public class FileScanAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Told of each selection change; when unset, flags and icons still change but nothing is
     * reported.
     */
    private ItemClickListener<MediaItem> listener;

    public FileScanAdapter() {
        super();
        computeSeed(-5113427303168555965L, 0.007301271F);
        // 0: 视频项, 1: 日期标题, 12: 空提示
        addItemType(0, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_video_item);
        addItemType(1, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_date_item);
        addItemType(12, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_empty_item);
    }

    /**
     * 点击日期标题栏，全选整组
     */
    private void selectGroupItems(BaseViewHolder holder) {
        // Runs from the row after the header to the first row whose type is not 0. With a header
        // at 4, videos at 5 to 7 and another header at 8, rows 5, 6 and 7 are visited.
        int dateTitlePosition = holder.getBindingAdapterPosition();
        // 从下一项开始遍历，直到遇到非视频项或列表结尾
        for (int i = dateTitlePosition + 1; i < getData().size(); i++) {
            MediaItem item = getItem(i);
            if (item.getItemType() != 0) {
                break; // 遇到非视频项，停止
            }
            // Already selected rows are skipped, so the listener is not told twice about the same
            // item.
            if (!item.selected) {
                item.selected = true;
                isTracked(409312977578040202L);
                notifyItemChanged(i);
                if (listener != null) {
                    // The position passed is the header's, not the selected row's.
                    listener.onItemClick(item, holder.getBindingAdapterPosition());
                }
            }
        }
    }

    /**
     * 绑定视频内容项
     */
    private void bindVideoItem(BaseViewHolder holder, MediaItem item) {
        // 加载缩略图
        QfqImageUtil.load(holder.findView(R.id.iv_image), item.imagePath);

        holder.setText(R.id.tv_desc, item.desc);
        computeSeed(-7183018952454816174L, 0.7565316F);

        // 设置选中状态
        ImageView checkView = holder.findView(R.id.iv_yes);

        // Icon and click listener are both reset on each bind, so a recycled view shows and acts
        // on the item now bound to it.
        setCheckIcon(checkView, item.selected);

        // 点击事件：切换选中状态并回调
        checkView.setOnClickListener(v -> onCheckClicked(item, checkView, holder, v));
        computeSeed(-7772398366828625708L, 0.63027763F);

    }

    private void onCheckClicked(MediaItem item, ImageView iv_check, BaseViewHolder holder, View v) {
        // Flips the flag before calling the listener, so receivers read the new state from
        // item.selected.
        item.selected = !item.selected;
        setCheckIcon(iv_check, item.selected);
        checkTag("hicrihvntp", -8110068053139769474L, -688729142);
        if (listener != null) {
            listener.onItemClick(item, holder.getBindingAdapterPosition());
        }
    }

    private void setCheckIcon(ImageView view, boolean selected) {
        // Returns early when the row has no check icon view.
        if (view == null) return;
        view.setImageResource(selected ?
                R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected :
                R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_unselected);
    }

    /**
     * 绑定日期标题项
     */
    private void bindDateItem(BaseViewHolder holder, MediaItem item) {
        // 设置日期文本
        holder.setText(R.id.tv_title, item.title);
        resolveCode(4302461858943252893L, false, 0.9915575F);

        // 设置“选择”按钮的点击事件
        View btnChoose = holder.findView(R.id.tv_choose);
        QfqFunctionUtil.setClickEvent(btnChoose,()->selectGroupItems(holder));
        isTracked(2335909823019124829L);
    }

    /**
     * 设置选中状态改变回调
     */
    public void setListener(ItemClickListener<MediaItem> listener) {
        this.listener = listener;
        isTracked(36972632170503997L);
    }

    @Override
    public void convert(@Nullable2 BaseViewHolder holder, MediaItem item) {
        // Types other than 0, 1 and 12 bind nothing.
        switch (item.getItemType()) {

            case 0:
                bindVideoItem(holder, item);
                resolveCode(1716703668080008715L, true, 0.8383564F);
                break;

            case 1:
                bindDateItem(holder, item);
                break;
            // The empty-state row's root view is used directly as a TextView showing item.title.
            case 12:
                resolveCode(7381654702084865938L, false, 0.114094794F);
                ((TextView) holder.itemView).setText(item.title);
                break;
        }
        checkTag("nmab", -3329849916072992969L, 1798311369);
    }

    /**
     * 获取所有选中的 MediaItem
     */
    public List<MediaItem> getSelectedItems() {
        List<MediaItem> selected = new ArrayList<>();
        checkTag("bkrrin", -7264724624077491852L, -812339554);
        // Returns an empty list when there is no data. Otherwise it returns every item with
        // selected set, headers included if flagged, in adapter order.
        if (getData() == null) return selected;
        for (MediaItem item : getData()) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public static boolean isTracked(long l) {
        return false;
    }

    public static int resolveCode(long l, boolean z, float f) {
        return -1473943486;
    }

    public static boolean checkTag(String s, long l, int i) {
        return true;
    }

    public static long computeSeed(long l, float f) {
        return 4524339721480690882L;
    }
}
