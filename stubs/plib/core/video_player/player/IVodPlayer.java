package plib.core.video_player.player;

/**
 * Stand-in for the video player SDK's player handle (plib video_player, not available here): the
 * player of one page of a ListPlayerView.
 */
public interface IVodPlayer {
    void pause();

    void resume();

    boolean isPlaying();
}
