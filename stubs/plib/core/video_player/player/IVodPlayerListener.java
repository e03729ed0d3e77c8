package plib.core.video_player.player;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the video player SDK's player callbacks (plib video_player, not available here).
 */
public interface IVodPlayerListener {
    void onPlayerEvent(RecyclerView.ViewHolder holder, IVodPlayer player, int event, Bundle bundle);

    void onPlayerPrepared(RecyclerView.ViewHolder holder, IVodPlayer player, Bundle bundle);
}
