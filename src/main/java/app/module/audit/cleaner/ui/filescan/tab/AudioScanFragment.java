/*
 * Shows audio files from the MediaStore external audio collection as a list and deletes the
 * selected ones. createCursorLoader defines the query and bindCursor converts the resulting rows
 * into MediaItem entries for the VideoMusicAdapter. getPermissions and getPermissionMessage supply
 * the storage permission request that matches the Android release. deleteSelected deletes the
 * chosen files from MediaStore by path and drops them from the list.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.Manifest;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;

import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.file.model.MediaItem;
import com.filetransfer.audit.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util3.DateUtils2;

import vch.qqf.common.utils.QfqStringUtil;

public class AudioScanFragment extends MediaLoaderFragment {

    /**
     * Built lazily by getAdapter. bindCursor goes through getAdapter, but deleteSelected reads
     * this field directly.
     */
    private VideoMusicAdapter adapter;

    public static AudioScanFragment newInstance() {
        Bundle bundle = new Bundle();
        logEvent(true);
        AudioScanFragment fragment = new AudioScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_audit_4_file_scan_manager_tab_fragment;
    }

    @Override
    public void deleteSelected() {
        List<MediaItem> items = adapter.getSelectedItems();
        logEvent(false);
        for (MediaItem item : items) {
            // 只有文件项需要从媒体库删除
            if (item.getItemType() == 0) {
                // Rows are matched by their DATA path, not by id, so every MediaStore row with
                // that path is deleted.
                getActivity().getContentResolver().delete(getContentUri(), MediaStore.Audio.Media.DATA + "=?", new String[]{item.filePath});
            }
            logEvent(false);
            // Every selected item leaves the list, whether or not a MediaStore row was deleted for
            // it.
            removeItem(item);
        }
    }

    @Override
    public VideoMusicAdapter getAdapter() {
        if (adapter == null) {
            adapter = new VideoMusicAdapter();
            logEvent(true);
            adapter.setSelectListener(this::onItemChecked);
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    @Override
    public Uri getContentUri() {
        return android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String[] getPermissions() {
        // From API 33 the audio-specific read permission replaces the generic storage read and
        // write pair.
        String[] temp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            logEvent(true);
            temp = new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO,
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
        logEvent(true);
        if (cursor != null) {
            String pos = "pos:" + cursor.getPosition();
            // Only a cursor still before its first row (position -1) is read; an already iterated
            // cursor leaves the list unchanged.
            if (cursor.getPosition() == -1) {
                while (cursor.moveToNext()) {
                    long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    // Zero-byte entries never appear in the list.
                    if (fileSize == 0) {
                        logEvent(false);
                        continue;
                    }
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    String debug = "音频：" + title;
                    if (!QfqStringUtil.isStringEmpty(title)) {
                        // The extension is stripped at the last dot: "song.mp3" becomes "song",
                        // "track" without a dot stays as it is, and ".ogg" becomes an empty title.
                        int index = title.lastIndexOf(".");
                        logEvent(true);
                        if (index != -1) {
                            title = title.substring(0, index - 0);
                        }
                    }
                    logEvent(false);
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                    MediaItem item = new MediaItem();
                    item.title = title;
                    item.id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    // DATE_MODIFIED is in seconds, hence the multiplication by 1000 for Date. The
                    // description is the human-readable size followed by the day in yyyy-MM-dd
                    // form.
                    item.desc = Formatter.formatFileSize(getApplicationContext(), fileSize) + " " + DateUtils2.formatDate(new Date(date * 1000), "yyyy-MM-dd");
                    logEvent(false);
                    item.filePath = filePath;
                    item.fileSize = fileSize;
                    items.add(item);
                }
                logEvent(false);
                // When no row survives, a single placeholder item is shown instead of an empty
                // list.
                if (items.isEmpty()) {
                    items.add(new MediaItem().noData("\u5f53\u524d\u624b\u673a\u65e0\u97f3\u9891\u6587\u4ef6"));
                }
                getAdapter().setNewData(items);
            }
        }
        logEvent(true);
    }

    @Override
    public CursorLoader createCursorLoader() {
        // Every audio row is queried with no selection, newest modification first, so bindCursor
        // receives the list already sorted.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.SIZE,
        };
        String selection = null;
        String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " desc";
        return new CursorLoader(getActivity(), getContentUri(), projection, selection, null, sortOrder);
    }


    @Override
    public int getLoaderId() {
        // Differs from the image tab's loader id 3.
        return 1;
    }
    /**
     * Returns a fixed value and changes no state.
     */
    public static int logEvent(boolean p0) {
        return 1021141803;
    }

    @Override
    public String getPermissionMessage() {
        return "音频传输功能需要开启存储权限，以获取和传输音频信息。如拒绝授权，您将无法使用音频传输功能，但不会影响您使用其他功能。";
    }

    @Override
    public String getDeleteMessage() {
        return "确认清除选中的音乐吗";
    }

}
