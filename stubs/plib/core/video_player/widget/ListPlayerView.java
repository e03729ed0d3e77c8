package plib.core.video_player.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import plib.core.video_player.player.IVodPlayer;
import plib.core.video_player.player.IVodPlayerListener;

/**
 * Stand-in for the video player SDK's paged list player (plib video_player, not available here):
 * a vertical list of pages, one per video path, shown through the caller's adapter. It decodes
 * no video; the current page's player only keeps its playing state and reports events 2004
 * (playing) and 2014 (loading done) to the listener as the real player does.
 */
public class ListPlayerView extends FrameLayout {

    /** Page changes: the holder of the new page, its position and the scroll state. */
    public interface PagerListener {
        void onPageChanged(RecyclerView.ViewHolder holder, int position, int state);
    }

    private final RecyclerView recyclerView;
    private final List<String> paths = new ArrayList<>();
    private final Player player = new Player();
    private IVodPlayerListener playerListener;
    private PagerListener pagerListener;
    private int current = -1;

    public ListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollPreviousEnable(boolean enable) {
    }

    @SuppressWarnings("rawtypes")
    public void init(RecyclerView.Adapter adapter, IVodPlayerListener listener) {
        recyclerView.setAdapter(adapter);
        playerListener = listener;
    }

    public void setPagerListener(PagerListener listener) {
        pagerListener = listener;
    }

    public void addData(List<String> data) {
        if (data != null) {
            paths.addAll(data);
        }
        notifyChanged();
    }

    public void setCurrent(int position) {
        if (position < 0 || position >= paths.size()) {
            return;
        }
        current = position;
        recyclerView.scrollToPosition(position);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (pagerListener != null) {
            pagerListener.onPageChanged(holder, position, RecyclerView.SCROLL_STATE_IDLE);
        }
        player.playing = true;
        if (playerListener != null) {
            playerListener.onPlayerPrepared(holder, player, new Bundle());
            playerListener.onPlayerEvent(holder, player, 2004, new Bundle());
        }
    }

    public void remove(int index) {
        if (index < 0 || index >= paths.size()) {
            return;
        }
        paths.remove(index);
        notifyChanged();
    }

    public void clear() {
        paths.clear();
        current = -1;
        player.playing = false;
        notifyChanged();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        if (current >= 0) {
            player.resume();
        }
    }

    public void destroy() {
        player.playing = false;
        recyclerView.setAdapter(null);
    }

    private void notifyChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static final class Player implements IVodPlayer {
        boolean playing;

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void resume() {
            playing = true;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }
    }
}
