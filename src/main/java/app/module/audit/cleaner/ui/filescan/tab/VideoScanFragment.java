/*
 * Lists the device's videos from the media store in a four-column grid, grouped under a full-width
 * header for each modification day, newest first. The superclass runs the loader built here and
 * passes the result to bindCursor, which turns rows into items and replaces the adapter data.
 * Tapping a video hands the whole list to MediaManager and opens VideoListActivity. When that
 * activity returns, the shared cycle and time text are read back and the list, delete button and
 * select-all state are refreshed. deleteSelected removes chosen files from both the media store
 * and the adapter.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.annotations.BundleTag;
import app.media.scan.video.VideoListActivity;
import app.util3.DateUtils2;

import app.file.model.MediaItem;
import app.pub.audit.filescan.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import media.MediaManager;

import vch.qqf.common.utils.QfqStringUtil;

public class VideoScanFragment extends MediaLoaderFragment {
    private FileScanAdapter adapter;

    /**
     * Rows that report isIgnoreType do nothing on tap. The list itself is shared through
     * MediaManager, and only the tapped position travels in the intent as the pos extra.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (getAdapter().getItem(i).isIgnoreType()) return;
        MediaManager.getInstance().setMediaList((ArrayList<MediaItem>) adapter.getData(), timeText, cycle);
        startActivityForResult(new Intent(getActivity(), VideoListActivity.class).putExtra("pos", i), 19);
    }

    public static VideoScanFragment newInstance() {
        Bundle args = new Bundle();

        VideoScanFragment fragment = new VideoScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_audit_4_file_scan_manager_tab_fragment;
    }

    /**
     * Request code 19 matches the one used to open VideoListActivity; the selection may have
     * changed there, so the whole adapter is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 19 && getAdapter() != null) {
            cycle = MediaManager.getInstance().getCycle();
            timeText = MediaManager.getInstance().getTimeText();
            getAdapter().notifyDataSetChanged();
            updateDeleteButton();
            updateSelectAllState();
        }
    }



    /**
     * Rows of type 0 are deleted from the media store by matching their file path in the DATA
     * column. Any other selected row only lowers videoCount, which bindCursor sets to the number
     * of day groups. Each selected row is then removed from the adapter.
     */
    @Override
    public void deleteSelected() {
        for (MediaItem selectedItem : adapter.getSelectedItems()) {
            if (selectedItem.getItemType() == 0) {
                getActivity().getContentResolver().delete(getContentUri(), MediaStore.Video.Media.DATA + "=?", new String[]{selectedItem.filePath});
            } else {
                videoCount--;
            }
            getAdapter().remove(selectedItem);
        }
    }

    @Override 
   public RecyclerView.LayoutManager createLayoutManager() {
       // Type 0 rows take 1 of 4 spans, giving four thumbnails per line; every other type takes
       // all 4 so headers and the no-data message fill a whole line.
       GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        
       // 设置SpanSizeLookup，普通文件项占一列，其他项（分组标题等）占整行
       gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
           @Override
           public int getSpanSize(int position) {
               return getAdapter().getItemViewType(position) == 0 ? 1 : 4;
           }
       });
        
       return gridLayoutManager; 
   }

    @Override
    public Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getPermissions() {
        // API 33 and later use the video-specific read permission; older releases ask for both
        // storage permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @SuppressLint("Range")
    @Override
    public void bindCursor(Cursor cursor) {
        List<MediaItem> fileList = new ArrayList<>();
        String lastDay = null;
        // Position -1 means the cursor has not been read yet; a cursor that was already walked is
        // ignored rather than producing an empty list.
        if (cursor != null && cursor.getPosition() == -1) {
            int dayCount = 0;
            while (cursor.moveToNext()) {
                long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // Zero-byte entries are skipped before grouping, so a day that holds only empty
                // files gets no header.
                if (fileSize == 0) continue;
                
                // DATE_MODIFIED is in seconds, hence the conversion to milliseconds. Because the
                // query sorts by this column descending, rows from the same day are adjacent, and
                // a header is added only when the day changes.
                String day = DateUtils2.formatDate(new Date(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)) * 1000L), "yyyy-MM-dd");
                if (!day.equals(lastDay)) {
                    dayCount++;
                    fileList.add(new MediaItem().groupTitle(day));
                    lastDay = day;
                }
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String prefixedName = "视频：" + name;
                if (!QfqStringUtil.isStringEmpty(name)) {
                    // Only the last extension is stripped: clip.mp4 becomes clip and a.b.mp4
                    // becomes a.b; a name with no dot is kept whole.
                    int pos = name.lastIndexOf(".");
                    if (pos != -1) {
                        name = name.substring(0, pos);
                    }
                }
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                MediaItem item = new MediaItem();
                item.title = name;
                item.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                item.imagePath = filePath;
                item.filePath = filePath;
                item.fileSize = fileSize;
                // DURATION is in milliseconds, so 125000 becomes 125 seconds before formatting.
                item.desc = DateUtils2.formatDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) / 1000L);
                fileList.add(item);
            }
            // When no usable rows remain, a single no-data item is shown instead of an empty grid.
            if (fileList.isEmpty()) {
                fileList.add(new MediaItem().noData("当前手机无视频文件"));
            }
            // This counts day groups, not videos.
            videoCount = dayCount;
            getAdapter().setNewData(fileList);
        }
    }

    /**
     * The adapter is created on first call and reused afterwards, so the checked listener and
     * click listener are attached only once.
     */
    @Override
    public FileScanAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FileScanAdapter();
            adapter.setListener(this::onItemChecked);
            adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        }
        return adapter;
    }

    @Override
    public CursorLoader createCursorLoader() {
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE
        };
        // Sorting newest first is what lets bindCursor group days by comparing each row only with
        // the previous one.
        return new CursorLoader(getActivity(), getContentUri(), projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
    }

    @Override
    public String getPermissionMessage() {
        return "视频传输功能需要开启存储权限，以获取和传输视频信息。如拒绝授权，您将无法使用视频传输功能，但不会影响您使用其他功能。";
    }

    @Override
    public String getDeleteMessage() {
        return "确认清除选中的视频吗";
    }

    /**
     * Identifies this fragment's loader; it has to differ from the ids of other loaders sharing
     * the same loader manager.
     */
    @Override
    public int getLoaderId() {
        return 2;
    }
}
