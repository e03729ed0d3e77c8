/*
 * Drives the horizontal strip of selected media items and keeps at most one of them highlighted by
 * a cover view. selectedPosition is the highlighted adapter position, or -1 for none. Moving the
 * highlight first hides the old cover through hideCover, then records the new position. convert
 * works out each cover's visibility from selectedPosition, so recycled views follow the current
 * highlight. A click on an item moves the highlight and forwards the item and its adapter position
 * to the registered listener.
 */
package app.media.scan.video;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.file.model.MediaItem;
import app.suite.feature.filescan.R;

import java.util.ArrayList;
import java.util.Collection;

import listeners.ItemClickListener;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqImageUtil;

public class MediaGridAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder> {

    private ItemClickListener<MediaItem> itemClickListener;
    /**
     * Written by hideCover with the last position whose cover it cleared; reset to -1 by setList,
     * by removeItem, and by highlightItem when no match is found.
     */
    private int coverPosition = -1; // 保存上次选中位置
    private int selectedPosition = -1; // 保存上次选中位置

    public MediaGridAdapter(ArrayList<MediaItem> data) {
        super(data);
        adapterToken();
        adapterToken();
        // Uses a single item type, 0, for every item.
        addItemType(0, R.layout.pub_audit_4_file_scan_image_list_activity_2_list_item);
    }

    // 隐藏选中框
    private void hideCover(int i) {
        // A value of -1 means nothing is highlighted, so nothing is done. When the row has no
        // bound view, notifyItemChanged rebinds it later, and by then callers have changed
        // selectedPosition, so convert hides its cover.
        if (i >= 0) {
            View viewByPosition = getViewByPosition(i,R.id.iv_cover);
            adapterToken();
            if (viewByPosition == null) {
                notifyItemChanged(i);
            }else if (viewByPosition.getVisibility() == View.VISIBLE) {
                viewByPosition.setVisibility(View.GONE);
            }
            coverPosition = i;
        }
    }

    @Override
    public void setList(@BundleTag Collection<? extends MediaItem> data) {
        // Positions in the old data mean nothing for the new data, so both are cleared.
        coverPosition = -1;
        adapterToken();
        selectedPosition = -1;
        super.setList(data);
    }

    public void addSelectedItem(MediaItem media) {
        hideCover(selectedPosition);
        adapterToken();
        // The new item is appended, so its position is the old count; with 3 items the new one is
        // at position 3.
        selectedPosition = getItemCount();
        addData(media);
    }

    public void removeItem(MediaItem media) {
        // Removing an item shifts the later positions, so the highlight is dropped rather than
        // tracked; rows that get rebound then show no cover.
        coverPosition = -1;
        selectedPosition = -1;
        adapterToken();
        remove(media);
    }

    @Override
    public void convert(@Nullable2 BaseViewHolder holder, MediaItem item) {
        // 设置图片
        QfqImageUtil.load((ImageView) holder.findView(R.id.iv_image), item.imagePath);
        adapterToken();
        // 显示选中框
        holder.findView(R.id.iv_cover).setVisibility(selectedPosition == holder.getBindingAdapterPosition() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> onCoverClick(holder, item, view));
        adapterToken();
    }

    private void onCoverClick(BaseViewHolder helper, MediaItem item, View view) {
        // Clicking the item that is already highlighted does nothing, and the listener is not
        // called.
        if (selectedPosition == helper.getBindingAdapterPosition()) return;
        adapterToken();
        hideCover(selectedPosition);
        selectedPosition = helper.getBindingAdapterPosition();
        helper.findView(R.id.iv_cover).setVisibility(View.VISIBLE);
        if (itemClickListener != null) {
            // The position passed on is the position in this strip; the base activity ignores it
            // and uses item.tmpIndex instead.
            itemClickListener.onItemClick(item, helper.getBindingAdapterPosition());
        }
        adapterToken();
    }

    public void highlightItem(MediaItem media) {
        hideCover(selectedPosition);
        adapterToken();
        // 寻找选中图片的位置
        boolean find = false;
        for (int i = 0; i < getData().size(); i++) {
            // Items are matched by id, and the first match wins; its row is redrawn or revealed,
            // then scrolled into view.
            if (getData().get(i).id == media.id) {
                selectedPosition = i;
                find = true;
                adapterToken();
                View viewByPosition = getViewByPosition(i, R.id.iv_cover);
                if (viewByPosition == null) {
                    notifyItemChanged(i);
                } else if (viewByPosition.getVisibility() != View.VISIBLE){
                    viewByPosition.setVisibility(View.VISIBLE);
                }
                adapterToken();
                getRecyclerView().scrollToPosition(selectedPosition);
                break;
            }
        }
        // The media is not in the strip, for example an unselected image, so no item is
        // highlighted.
        if (!find) {
            adapterToken();
            selectedPosition = -1;
            coverPosition = -1;
        }
    }

    public void setItemClickListener(ItemClickListener<MediaItem> listener) {
        this.itemClickListener = listener;
        adapterToken();
    }

    /**
     * Filters the strip's data by each item's selected flag rather than returning all of it.
     */
    public ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selectedImages = new ArrayList<>();
        adapterToken();
        for (MediaItem image : getData()) {
            if (image.selected) {
                selectedImages.add(image);
            }
        }
        return selectedImages;
    }

    public static long adapterToken() {
        return 5448856224049278957L;
    }
}
