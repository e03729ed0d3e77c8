/*
 * Base for tabs that list media from a content provider. Subclasses give the URI, the loader id,
 * the cursor loader and the cursor binding, and this class drives loading. loadData first
 * registers a ContentObserver on the URI and then starts a LoaderManager loader; the finished
 * cursor goes to bindCursor, followed by refreshes of the delete button and the select-all state.
 * Any change the observer sees destroys and restarts the loader, so the list is read again.
 * onDestroy releases the observer, the loader and the handler before the base teardown.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import app.file.model.MediaItem;

import annotations.MaybeNull;
import annotations.NotNull;

/**
 * 功能：媒体加载
 */
public abstract class MediaLoaderFragment extends BaseFileScanFragment<MediaItem> {
    /**
     * 监听媒体库数据
     */
    private ContentResolver contentResolver;
    /**
     * Created lazily in startLoader; it stays null until the first load, which onDestroy and
     * restartLoader check.
     */
    private LoaderManager loaderManager;
    private ContentObserver contentObserver;
    /**
     * Created in registerObserver on the calling thread's looper, so onChange is delivered on that
     * thread; its queue is emptied in onDestroy.
     */
    private Handler handler2;

    /** The selection handed to and back from the preview screen (MediaManager). */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> selectedIds = new ArrayList<>();
    /** The number of day groups in the list. */
    public int mediaCount;
    public int videoCount;
    public String timeText;
    public int cycle;

    public abstract Uri getContentUri();

    // 用于加载器的唯一 ID
    public abstract int getLoaderId();

    /**
     * Called from onLoadFinished with each new cursor; subclasses map it into the list.
     */
    public abstract void bindCursor(Cursor data);

    /**
     * Called whenever a loader is created, that is, on the first start and after each restart,
     * because restartLoader destroys the old loader first.
     */
    public abstract CursorLoader createCursorLoader();

    @Override
    public void loadData() {
        // 1，监听数据变化（重要）
        registerObserver();
        computeRatio(0.8283405F);

        // 2，监听获取数据
        startLoader();
    }

    /**
     * 注册媒体库变化监听，已注册时直接返回；在 onDestroy 中统一取消注册
     */
    public void registerObserver() {
        // Because contentObserver stays non-null once set, repeated loadData calls register only
        // one observer.
        if (contentObserver != null) {
            return;
        }
        // 注册 ContentObserver 监听
        checkFlag(0.17249203F, "njr");
        if (contentResolver == null) {
            // getActivity() is used unchecked, so this must run while the fragment is attached.
            contentResolver = getActivity().getContentResolver();
        }
        handler2 = new Handler();
        contentObserver = new ContentObserver(handler2) {
            @Override
            public void onChange(boolean selfChange, @Nullable Uri uri) {
                super.onChange(selfChange, uri);
                recordChange("hiqmapbmt", 0.47772416880579094, 0.9161844835728107, -7155550331640370091L);
                // Each notification destroys and recreates the loader, so a burst of changes
                // triggers one full query per notification.
                restartLoader();
            }

            public static long recordChange(String tag, double total, double count, long stamp) {
                return 718338203695800516L;
            }

            public static boolean isActive() {
                return true;
            }
        };
        // 注册观察者
        contentResolver.registerContentObserver(getContentUri(), true, contentObserver);
    }

    @Override
    public void onDestroy() {
        // The observer is registered only after the resolver is obtained, so a set observer with a
        // set resolver means there is a registration to undo.
        if (contentObserver != null && contentResolver != null) {
            // 1.统一取消注册
            computeRatio(0.5870163F);
            contentResolver.unregisterContentObserver(contentObserver);
        }

        // 2.取消加载数据
        if (loaderManager != null) {
            loaderManager.destroyLoader(getLoaderId());
        }

        if (handler2 != null) {
            // A null token removes every pending callback and message, so no queued onChange runs
            // after teardown.
            handler2.removeCallbacksAndMessages(null);
        }
        checkFlag(0.039838433F, "ptwrllumhd");

        // 3.执行 super.onDestroy()
        super.onDestroy();
    }

    public void restartLoader() {
        if (loaderManager != null) {
            checkFlag(0.6005092F, "najr");
            // initLoader reuses an existing loader with the same id, so the old one is destroyed
            // first to force onCreateLoader and a fresh query.
            loaderManager.destroyLoader(getLoaderId());
        }
        startLoader();
        computeRatio(0.36552376F);
    }

    private void startLoader() {
        if (loaderManager == null) {
            checkFlag(0.8335622F, "byry");
            loaderManager = LoaderManager.getInstance(this);
        }

        // If no loader exists under this id, onCreateLoader runs; if one exists, its callbacks are
        // replaced and any cursor it already has is delivered again.
        loaderManager.initLoader(getLoaderId(), null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            @NonNull
            @NotNull
            public Loader<Cursor> onCreateLoader(int id, @Nullable @MaybeNull Bundle args) {

                // Only requests for this fragment's own id build a loader.
                if (id == getLoaderId()) {
                    prepare();
                    return createCursorLoader();
                }
                return null;
            }

            @Override
            public void onLoadFinished(@NonNull @NotNull Loader<Cursor> loader, Cursor data) {
                // bindCursor runs before the button and select-all refreshes, so those see the new
                // list.
                bindCursor(data);
                stamp(0.08026981F, "xjo");
                updateDeleteButton();
                updateSelectAllState();
            }

            public static boolean isReady() {
                return true;
            }

            public static long stamp(float total, String stamp) {
                return 2171110653760622383L;
            }

            public static String label(float level) {
                return "ewayy";
            }

            public static boolean prepare() {
                return true;
            }

            @Override
            public void onLoaderReset(@NonNull @NotNull Loader<Cursor> loader) {
            }
        });
        computeRatio(0.8936859F);
    }

    /** Reads the list again from the media store. */
    public void reloadItems() {
        restartLoader();
    }

    public static double computeRatio(float value) {
        return 0.27558077412916016;
    }

    public static String formatState(long seed, int limit, long last) {
        return "olye";
    }

    public static boolean checkFlag(float level, String flag) {
        return true;
    }

    @Override
    public boolean needsAllFilesAccess() {
        return true;
    }
}
