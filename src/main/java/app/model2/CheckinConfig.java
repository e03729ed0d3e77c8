package app.model2;

import java.util.List;

/**
 * The check-in and newcomer settings the server sends (Home/GetCheckinSetting, "model"): whether
 * check-in is open, the streak day, the claims left today and the seconds until the next one, the
 * coins of the seven days, and the newcomer gift's flags. Read from JSON by field name.
 */
public class CheckinConfig {
    private boolean checkinIsOpen;
    private boolean ischeckin;
    private boolean displayRPBtn;
    private boolean isautocheckin;
    private int checkinKeepDays;
    private int checkinRemain;
    private int checkinCountdown;
    private int checkinTimes;
    private int checkinFromGeneral;
    private int checkinCloseAble;
    /**
     * Null when the answer lacks the key.
     */
    private List<Integer> checkinCoinList;
    private int firstStatus;
    private int firstReward;
    private boolean autoGetVideo;
    private int countdown;
    private boolean showFullScreenVideo;
    private boolean noVideo4NewCommer;
    /**
     * A public field with no getter; it is read directly.
     */
    public boolean isNpCloseBtn;

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    /**
     * The getter names follow the field names as they stand.
     */
    public boolean isIscheckin() {
        return ischeckin;
    }

    public boolean isDisplayRPBtn() {
        return displayRPBtn;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    /**
     * The seconds until the next check-in claim.
     */
    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    /**
     * The only setter, so the countdown can be changed after parsing while every other value stays
     * as the server sent it.
     */
    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public boolean isAutoGetVideo() {
        return autoGetVideo;
    }

    /** Seconds before the newcomer gift claims itself (with autoGetVideo). */
    public int getCountdown() {
        return countdown;
    }

    public boolean isShowFullScreenVideo() {
        return showFullScreenVideo;
    }

    public boolean isNoVideo4NewCommer() {
        return noVideo4NewCommer;
    }
}
