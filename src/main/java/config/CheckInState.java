package config;

/**
 * The newcomer cash reward's state the server sends: whether it is still locked behind a video,
 * which ad slot the video uses and the seconds of the result dialog's countdown.
 */
public class CheckInState {
    private boolean locked;
    private int adIndex;
    private int countdownSeconds;

    public boolean isLocked() {
        return locked;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }
}
