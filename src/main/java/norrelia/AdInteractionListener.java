/*
 * Receives ad interaction and video playback events: clicks, reward verification, skips, page
 * dismissal, and playback start, end and errors.
 */
package norrelia;

public interface AdInteractionListener {
    void onAdClicked();
    void onRewardVerify();
    void onPageDismiss();
    void onSkippedVideo();
    void onError(int code, String message);
    void onVideoPlayEnd();
    void onVideoPlayError(int i, int i2);
    void onVideoPlayStart();
}
