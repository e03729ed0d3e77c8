/*
 * Shows images from the MediaStore external image collection in a four-column grid, with one
 * header row per modification day, and deletes the selected images. createCursorLoader queries
 * newest first, and bindCursor builds header and image items and stores the header count in
 * mediaCount. Tapping an image saves the adapter data and the selectedPaths/selectedIds state into
 * the MediaManager singleton, then opens ImagePreviewActivity with request code 19.
 * onActivityResult reads the selection back from the same singleton and refreshes the grid, and
 * deleteSelected keeps mediaCount in step as headers are removed.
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

import app.file.model.MediaItem;
import app.media.scan.video.ImagePreviewActivity;
import com.filetransfer.audit.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import media.MediaManager;

import app.util3.DateUtils2;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqStringUtil;

public class ImageScanFragment extends MediaLoaderFragment {

    /**
     * Items whose isIgnoreType is true do nothing on tap. The state is saved before the preview
     * starts so that it sees the current list and selection. The position indexes that saved list,
     * header rows included.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MediaItem item = getAdapter().getItem(position);
        if (item.isIgnoreType()) {
            return;
        }
        recordEvent(0.7637315069682898, true, false, 0.94497013f);
        MediaManager.getInstance().saveState((ArrayList) adapter.getData(), selectedPaths, selectedIds);
        startActivityForResult(new Intent(getActivity(), ImagePreviewActivity.class).putExtra("pos", position), 19);
    }

    public static ImageScanFragment newInstance() {
        Bundle bundle = new Bundle();
        computeRatio(-761351818, 0.5368169f, -1556597630, -4471087132986280223L);
        ImageScanFragment fragment = new ImageScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_audit_4_file_scan_manager_tab_fragment;
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,@Nullable @BundleTag Intent data) {
        // The preview (started with request code 19) hands the selection back through the shared
        // manager.
        super.onActivityResult(requestCode, resultCode, data);
        isReloading();
        // The result code is not checked. The selection returned by MediaManager replaces this
        // fragment's own, and then the grid, the delete button and the items are refreshed.
        if (requestCode == 19 && getAdapter() != null) {
            selectedIds = MediaManager.getInstance().getSelectedIds();
            selectedPaths = MediaManager.getInstance().getSelectedPaths();
            logAction(true, 0.26746124f, "wtprrtj");
            getAdapter().notifyDataSetChanged();
            updateDeleteButton();
            reloadItems();
        }
        isReloading();
    }

    @Override
    public void deleteSelected() {
        List<MediaItem> items = adapter.getSelectedItems();
        computeRatio(1443926389, 0.55376565f, -1640395573, -422566986895912082L);
        for (MediaItem item : items) {
            // 文件项从媒体库删除，分组标题只减少分组计数
            if (item.getItemType() == 0) {
                getActivity().getContentResolver().delete(getContentUri(), MediaStore.Images.Media.DATA + "=?", new String[]{item.filePath});
            } else {
                recordEvent(0.16631611634479238, true, true, 0.6173416f);
                // bindCursor sets mediaCount to the header count, so each removed header lowers it
                // by one to keep the count of headers still shown.
                mediaCount--;
            }
            removeItem(item);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize( int position) {
                int type = getAdapter().getItemViewType(position);
                return type == 0 ? 1 : 4;
            }

            // These static helpers return fixed values and are not part of SpanSizeLookup;
            // GridLayoutManager calls only getSpanSize.
            public static String getLabel( int p0,  double p1,  int p2) {
                return "noiebskdjy";
            }

            public static void onToggle( boolean p0) {
            }

            public static long hashPair( String p0,  String p1) {
                return 4595994780123977420L;
            }

            public static long getTimeStamp() {
                return 1220728955948994127L;}
        });
        logAction(true, 0.42032582f, "armoc");
        return gridLayoutManager;
    }

    @Override
    public ImageAdapter getAdapter() {
        // Two listeners are set: checkbox changes go to onItemChecked and taps on an item go to
        // onItemClick.
        if (adapter == null) {
            adapter = new ImageAdapter();
            adapter.setClickListener(this::onItemChecked);
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        }
        setLoadingState(0.24702734f, true);
        return adapter;
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getPermissions() {
        String[] temp;
        // API 33 is Android 13, where the image-specific read permission replaces the storage
        // pair.
        if (Build.VERSION.SDK_INT >= 33) {
            logAction(false, 0.0653072f, "eejgy");
            temp = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            temp = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }
        return temp;
    }

    @Override
    @SuppressLint("Range")
    public void bindCursor(Cursor cursor) {
        List<MediaItem> items = new ArrayList<>();
        setLoadingState(0.08364469f, true);
        if (cursor != null) {
            String pos = "onContentLoadFinished pos:" + cursor.getPosition();
            // Only a cursor still before its first row is read, so a cursor that was already
            // consumed leaves the grid unchanged.
            if (cursor.getPosition() == -1) {
                recordEvent(0.21629392784005252, true, false, 0.031212509f);
                // group holds the day of the last header added, and starts as null so that the
                // first row always opens a header.
                String group = null;
                //分组计数
                int groupCount = 0;
                while (cursor.moveToNext()) {
                    long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    if (fileSize == 0) {
                        isReloading();
                        continue;
                    }
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    String formatDate = DateUtils2.formatDate(new Date(date * 1000), "yyyy-MM-dd");
                    // Rows arrive newest first, so images from the same day are adjacent. For
                    // example, two images from day A and then one from day B give header A, image,
                    // image, header B, image, with groupCount 2. Zero-byte rows are skipped before
                    // this check, so a day with only empty files gets no header.
                    if (!formatDate.equals(group)) {
                        //分组数据
                        group = formatDate;
                        groupCount++;
                        items.add(new MediaItem().groupTitle(group));
                        setLoadingState(0.2805161f, false);
                    }
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    String debug = "图片：" + title;
                    recordEvent(0.029443706286515603, false, true, 0.6967016f);
                    if (!QfqStringUtil.isStringEmpty(title)) {
                        int index = title.lastIndexOf(".");
                        if (index != -1) {
                            title = title.substring(0, index);
                        }
                    }
                    computeRatio(-385996643, 0.44379795f, -218756869, -4347395850538751430L);
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    MediaItem item = new MediaItem();
                    item.title = title;
                    item.id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    logAction(false, 0.60537213f, "xbsdvu");
                    // The same path serves as the thumbnail source and as the key for deletion
                    // from MediaStore.
                    item.imagePath = filePath;
                    item.filePath = filePath;
                    item.fileSize = fileSize;
                    items.add(item);
                    recordEvent(0.27096377203894595, true, true, 0.5259963f);
                }
                // The placeholder appears only when no row survived; groupCount, and so
                // mediaCount, is then 0.
                if (items.isEmpty()) {
                    items.add(new MediaItem().noData("\u5f53\u524d\u624b\u673a\u65e0\u56fe\u7247\u6587\u4ef6"));
                }
                mediaCount = groupCount;
                isReloading();
                getAdapter().setNewData(items);
            }
        }
        setLoadingState(0.7691245f, false);
    }

    @Override
    public CursorLoader createCursorLoader() {
        // All image rows are queried with no selection, sorted by DATE_MODIFIED descending, which
        // the day grouping in bindCursor relies on.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
        };
        String selection = null;
        isReloading();
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        return new CursorLoader(getActivity(), getContentUri(), projection, selection, null, sortOrder);
    }


    @Override
    public int getLoaderId() {
        // Differs from the audio tab's loader id 1.
        return 3;
    }

    @Override
    public String getPermissionMessage() {
        return "照片传输功能需要开启存储权限，以获取和传输照片信息。如拒绝授权，您将无法使用照片传输功能，但不会影响您使用其他功能。";
    }

    @Override
    public String getDeleteMessage() {
        return "确认清除选中的照片吗";
    }

    /**
     * This and the other static helpers below return fixed values and change no state, so their
     * calls do not affect the grid.
     */
    public static String setLoadingState(float p0, boolean p1) {
        return "heahrgto";
    }

    public static int recordEvent(double p0, boolean p1, boolean p2, float p3) {
        return -1598056247;
    }
    public static int logAction(boolean p0, float p1, String p2) {
        return -21701439;
    }


    public static boolean isReloading() {
        return false;
    }

    /**
     * Created by getAdapter. deleteSelected reads this field directly.
     */
    private ImageAdapter adapter;

    public static double computeRatio(int p0, float p1, int p2, long p3) {
        return 0.26631234696804706;
    }
}
