package model;

import java.util.List;

/**
 * The 7-day sign-in state the server sends: whether sign-in is on and shown, the streak day and
 * each day's reward, whether today is signed, the seconds until the next sign, and the video and
 * red-packet options of the dialogs; and the newcomer cash reward's amount, whether it is locked
 * behind a video, its ad slot and its countdown. Read from JSON by field name.
 */
public class CheckInState {
    /** The answer carried a usable state. */
    public boolean valid;
    public boolean enabled;
    public boolean newUser;
    public boolean signedToday;
    public boolean doubled;
    public boolean showAlert;
    public boolean showOpenAd;
    public boolean showSplashAd;
    public boolean timerEnabled;
    public boolean autoRun;
    public boolean enableNormal;
    public boolean enableRedPacket;
    public boolean videoEnabled;
    public boolean needsCountdown;
    public int intervalSeconds;
    public float qualificationAmount;
    public float redPacketMoneyPremium;
    public int adTypeId;
    public int defaultAdType;
    public int currentDay;
    public int totalDays;
    public int checkInDays;
    public int daysLeft;
    public int todayReward;
    public int count;
    public int day;
    public int stage;
    /**
     * The wait canSignToday reads, in seconds; zero or less means no wait is left.
     */
    public long remainSeconds;
    public int remainingSeconds;
    public List<Integer> dayRewards;
    public int amount;
    public boolean locked;
    public int adIndex;
    public boolean hasCountdown;
    public int countdownSeconds;
    public boolean hasClose;
    public boolean forceShow;
    public boolean needLogin;

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isSigned() {
        return signedToday;
    }

    /**
     * isSigned, isSignedToday and isCheckedIn all read signedToday.
     */
    public boolean isSignedToday() {
        return signedToday;
    }

    public boolean isCheckedIn() {
        return signedToday;
    }

    /** Today can be signed: sign-in is on, today is not signed yet and no wait is left. */
    public boolean canSignToday() {
        // All three must hold: unsigned with 30 seconds left still gives false.
        return enabled && !signedToday && remainSeconds <= 0;
    }

    /** There is a sign left to take: sign-in is on and today is not signed yet. */
    public boolean isAvailable() {
        // Unlike canSignToday, ignores remainSeconds, so it is true while the wait still runs.
        return enabled && !signedToday;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Same as isVideoEnabled.
     */
    public boolean hasVideo() {
        return videoEnabled;
    }

    public boolean isDouble() {
        return doubled;
    }

    /** The sign-in popup may be shown. */
    public boolean canShow() {
        // A showAlert from an answer not marked valid is ignored.
        return valid && showAlert;
    }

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
