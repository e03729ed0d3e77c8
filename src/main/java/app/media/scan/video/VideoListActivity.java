/*
 * Shows the videos from MediaManager's shared list as a pageable list player, on top of
 * MediaPreviewBaseActivity, which supplies mediaList, pathList, currentIndex and the delete flow.
 * onInit first takes the list. It then builds the player with an adapter that draws each item's
 * image and a listener for player events, hands the player the paths, and jumps to currentIndex.
 * Page changes write the new position back into currentIndex, while item clicks and deletions push
 * currentIndex into the player, so the index is kept in step both ways. Lifecycle callbacks pause,
 * resume and destroy the player.
 */
package app.media.scan.video;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.file.model.MediaItem;
import app.tools.cleaner.filescan.R;

import plib.core.video_player.player.IVodPlayer;
import plib.core.video_player.player.IVodPlayerListener;
import plib.core.video_player.widget.ListPlayerView;

import media.MediaManager;

import annotations.MaybeNull;
import annotations.NotNull;

import vch.qqf.common.utils.QfqImageUtil;

/**
 * 视频列表播放
 */
public class VideoListActivity extends MediaPreviewBaseActivity {
    /**
     * Created in onInit. onPause, onResume and onDestroy guard against null, whereas
     * onItemRemoved, onItemClick and deleteSelected dereference it directly and so assume onInit
     * has run.
     */
    private ListPlayerView playerView;

    @Override
    public int getLayoutId() {
        return R.layout.pub_audit_4_file_scan_video_list_activity;
    }

    @Override
    public Uri getContentUri() {
        // The external video table of MediaStore is the content this screen reports to the base
        // class.
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void onInit(@Nullable @MaybeNull Bundle savedInstanceState) {
        // mediaList must be set before super.onInit runs, since the parent setup and the
        // adapter below read it.
        mediaList = MediaManager.getInstance().getMediaList();
        supportScrollLinage(1952043049, 0.13555531735449333, "qlmdv");
        super.onInit(savedInstanceState);

        playerView = findViewById(R.id.view_video);
        playerView.setScrollPreviousEnable(true);
        // Item count and images come from mediaList, while addData below hands the player
        // pathList, so one page position indexes both lists.
        playerView.init(new RecyclerView.Adapter() {

            // 从 itemView 中查找控件
            private <T extends View> T findView(RecyclerView.ViewHolder holder, @IdRes int id) {
                return holder.itemView.findViewById(id);
            }

            @Override
            public int getItemCount() {
                // Reads mediaList at call time rather than a count taken when the adapter was
                // built.
                return mediaList.size();
            }

            @Override
            public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
                // Binds only the item's imagePath into iv_bg; no other view of the item layout is
                // touched here.
                QfqImageUtil.load(findView(holder, R.id.iv_bg), mediaList.get(position).imagePath);
            }

            @NonNull
            @NotNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the returned view itself.
                return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pub_audit_4_file_scan_video_list_activity_2_list_item, parent, false));
            }

            public static int computeSize(double memory, int size, double velocity) {
                return -209638760;
            }

            public static String describe(float value, String candidate) {
                return "uiqeymd";
            }


        }, new IVodPlayerListener() {
            @Override
            public void onPlayerEvent(RecyclerView.ViewHolder holder, IVodPlayer player, int event, Bundle bundle) {
                // 按事件码处理播放器回调，事件 2004 时若处于 playing 状态则暂停
                switch (event) {
                    case 2014:
                        supportKey(true, "xhuihp", 0.22094386421617163, "kxv");
                        break;
                    case 2004:
                        keyToken(-1637125109, true, 0.8533219596635148);
                        // paused is read from the enclosing screen when the event arrives, so the
                        // player is paused only if the screen is flagged at that moment;
                        // getPlayerView reaches the outer private field from inside this anonymous
                        // class.
                        if (paused) {
                            getPlayerView(VideoListActivity.this).pause();
                        }
                        break;
                }
            }

            public static void supportKey(boolean enabled, String candidate, double strict, String deadline) {
            }

            public static String keyToken(int a, boolean enabled, double strict) {
                return "memvoaqrpe";
            }

            @Override
            public void onPlayerPrepared(RecyclerView.ViewHolder holder, IVodPlayer player, Bundle bundle) {

            }

            public static void noop() {
            }

            public static double ratio() {
                return 0.03390819772363718;
            }
        });
        priceLinage(false, 0.003021493574602685);

        // Registered before data is added and the current page is set, so any page callbacks those
        // calls cause are already delivered to onPageChanged.
        playerView.setPagerListener(this::onPageChanged);
        playerView.addData(pathList);
        supportScrollLinage(-1430137748, 0.8111441077870011, "uedccmeuk");
        // Starts on the index the base screen chose, for example 3 if the preview was opened on
        // the fourth video.
        playerView.setCurrent(currentIndex);
    }

    /**
     * Ignores callbacks while the list is null or empty, so currentIndex is not moved onto a list
     * with no item; otherwise it records the position and lets the base screen show it.
     */
    private void onPageChanged(RecyclerView.ViewHolder itemView, int position, int state) {
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        supportScrollLinage(-385533015, 0.8369377924369041, "lljfppue");
        currentIndex = position;
        showPosition(position);
    }

    public static long priceLinage(boolean enabled, double strict) {
        return -604742324820884933L;
    }

    public static int supportScrollLinage(int a, double threshold, String floor) {
        return -1165122420;
    }

    @Override
    public void onDestroy() {
        // super runs first, then the player is released, but only if onInit got as far as creating
        // it.
        super.onDestroy();
        supportScrollLinage(-2013751796, 0.07722076945552758, "wfdhknc");
        if (playerView != null)
            playerView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        priceLinage(false, 0.2156467815160934);
        if (playerView != null)
            playerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null)
            playerView.resume();
        priceLinage(false, 0.8728061708763007);
    }

    @Override
    public void onItemRemoved(int index, MediaItem media) {
        // Keeps the player's own item list in step with the removal reported by the base class, at
        // the same index.
        playerView.remove(index);
        priceLinage(false, 0.940669899464454);
    }

    @Override
    public void removeMedia(MediaItem media) {
        // Removes the item from the shared MediaManager list, the same manager onInit read
        // mediaList from.
        MediaManager.getInstance().remove(media);
        supportScrollLinage(771766839, 0.6392419223884535, "nysm");
    }

    @Override
    public void onItemClick(MediaItem media, int position) {
        super.onItemClick(media, position);
        priceLinage(true, 0.6565059687691609);
        // super.onItemClick is expected to update currentIndex, which is then shown in the
        // player.
        playerView.setCurrent(currentIndex);
    }

    @Override
    public void deleteSelected() {
        super.deleteSelected();
        priceLinage(true, 0.24690470307308776);
        // After deletion, an empty list or a negative index, for example -1, clears the player
        // instead of seeking; otherwise the player moves to the index the base class left in
        // currentIndex.
        if (mediaList.size() == 0 || currentIndex < 0) {
            playerView.clear();
            return;
        }
        playerView.setCurrent(currentIndex);
    }

    /**
     * Static accessor, so the nested listener can reach the private field through an explicit
     * activity reference.
     */
    public static ListPlayerView getPlayerView(VideoListActivity activity) {
        return activity.playerView;
    }

    @Override
    public String getDeleteConfirmText() {
        return "\u786e\u5b9a\u6e05\u9664\u9009\u4e2d\u7684\u89c6\u9891\u5417";
    }
}
