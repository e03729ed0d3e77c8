/*
 * Binds a list of audio-style media rows, each showing a cover, title, description and checkbox,
 * plus a single text row for the empty state. Binding a music row shows the item's cached cover
 * when there is one. Otherwise it shows a default icon and starts one background read of the
 * file's embedded picture, whose result is stored on the item and triggers a rebind. Tapping a row
 * flips the item's selected flag, redraws its checkbox and forwards the item to the registered
 * listener. getSelectedItems later gathers every flagged item.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.annotations.Nullable2;

import app.file.model.MediaItem;
import app.pub.audit.filescan.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class VideoMusicAdapter extends BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder> {
    private ItemClickListener<MediaItem> selectListener;

    /**
     * The tmpImageLoading flag stops repeated binds of the same row from starting a second cover
     * load while one is still running.
     */
    private void bindMusicItem(BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        Bitmap bitmap = mediaItem.imageBitmap;
        if (bitmap != null) {
            baseViewHolder.setImageBitmap(R.id.iv_image, bitmap);
        } else {
            baseViewHolder.setImageResource(R.id.iv_image, R.mipmap.pub_audit_4_file_scan_manager_ic_music_default);
            if (!mediaItem.tmpImageLoading) {
                loadCoverImage(baseViewHolder.getBindingAdapterPosition(), mediaItem);
            }
        }
        baseViewHolder.setText(R.id.tv_title, mediaItem.title);
        baseViewHolder.setText(R.id.tv_desc, mediaItem.desc);
        updateCheckbox(baseViewHolder.findView(R.id.iv_yes), mediaItem.selected);
        baseViewHolder.itemView.setOnClickListener(view -> onItemClicked(mediaItem, baseViewHolder, view));
    }

    /**
     * Walks every row, so any item with its selected flag set is returned whatever its type; a
     * missing or empty data list gives an empty result.
     */
    public ArrayList<MediaItem> getSelectedItems() {
        ArrayList<MediaItem> selectedItems = new ArrayList<>();
        if (getData() != null) {
            for (MediaItem item : getData()) {
                if (item.selected) {
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Position i is captured at bind time and the list may have shifted by completion. The flag is
     * set before submission and cleared again on cancel, failure and success.
     */
    private void loadCoverImage(int i, final MediaItem mediaItem) {
        mediaItem.tmpImageLoading = true;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override 
            public void onCancel() {
                super.onCancel();
                mediaItem.tmpImageLoading = false;
            }

            @Override 
            public void onFail(Throwable th) {
                super.onFail(th);
                mediaItem.tmpImageLoading = false;
            }

            @Override 
            public void onSuccess(Bitmap bitmap) {
                // Stores the bitmap only if i is still a valid index and the row there carries the
                // requesting item's id; a null bitmap leaves the default icon in place.
                if (bitmap != null && i < getItemCount()) {
                    MediaItem item = getItem(i);
                    if (item.id == mediaItem.id) {
                        item.imageBitmap = bitmap;
                    }
                    notifyItemChanged(i);
                }
                mediaItem.tmpImageLoading = false;
            }

            @Override 
            public Bitmap doInBackground() {
                Bitmap bitmap = null;
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(mediaItem.filePath);
                    // A file without embedded art gives a null array, so reading its length
                    // throws; the catch turns that into a null result rather than a failure
                    // callback.
                    byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                    bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    // Runs after the early return in the catch too, so the retriever is released
                    // on both paths.
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return bitmap;
            }
        });
    }

    /**
     * The flag is flipped before the listener runs, so the listener sees the new state; the
     * position is read at click time, not at bind time.
     */
    private void onItemClicked(MediaItem mediaItem, BaseViewHolder baseViewHolder, View view) {
        boolean z = mediaItem.selected;
        mediaItem.selected = !z;
        updateCheckbox((ImageView) baseViewHolder.findView(R.id.iv_yes), mediaItem.selected);
        ItemClickListener<MediaItem> itemClickListener = selectListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(mediaItem, baseViewHolder.getBindingAdapterPosition());
        }
    }

    public void setSelectListener(ItemClickListener<MediaItem> itemClickListener) {
        this.selectListener = itemClickListener;
    }

    private void updateCheckbox(ImageView imageView, boolean z) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(z ? R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected : R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_unselected);
    }

    /**
     * View type 0 is the music row and 12 the empty-state row; convert dispatches on the same two
     * values and binds nothing for any other type.
     */
    public VideoMusicAdapter() {
        addItemType(0, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_music_item);
        addItemType(12, R.layout.pub_audit_4_file_scan_manager_fragment_2_tab_empty_item);
    }

    @Override 
    public void convert(@Nullable2 BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        int itemType = mediaItem.getItemType();
        if (itemType == 0) {
            bindMusicItem(baseViewHolder, mediaItem);
        } else if (itemType == 12) {
            ((TextView) baseViewHolder.itemView).setText(mediaItem.title);
        }
    }
}
