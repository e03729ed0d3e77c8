/*
 * Holds a flat set of remotely tunable flags, counts, intervals and ad-code strings as mutable
 * fields behind plain getters and setters. The no-argument constructor seeds many of these fields
 * with defaults; each field it skips keeps the Java default of false, 0, 0L or null until its
 * setter runs. Setters store the argument exactly as given, with no range, sign or null checks.
 * Several setters also call one of the two static helpers at the bottom of the class, but every
 * such call is a bare statement whose result is discarded, so the field assignment is the only
 * state a setter changes. No field is final and nothing is synchronized, so an instance shared
 * between threads needs coordination from its callers.
 */
package app.config4;

public class RemoteConfig {
    /**
     * No setter exists for this field and the constructor never assigns it, so getUserLabelAnchor
     * returns null for any instance built and changed only through this class's own methods.
     */
    private String userLabelAnchor;
    /**
     * The explicit false matches the boolean default. Field initializers like this one run before
     * the constructor body, and the constructor never touches onSwitch, so it starts false until
     * setOnSwitch is called.
     */
    private boolean onSwitch = false;
    private int pullUpNumber;
    private int pullUpInterval;
    private boolean resNotice;
    private String newcomerAdCode;
    private String floatEntrance;
    private int splash2Time;
    private boolean openSplash2;
    private boolean isGuide;
    /**
     * A raw long with no unit and no comparison logic in this class; it starts at 0 because the
     * constructor does not assign it.
     */
    private long expiredAt;
    private boolean showFloatPacket;
    private boolean showInteractionAfterSplash;
    private boolean showInteractionAfterDialogClose;
    private int tabClickInterval;
    private boolean gdtHideInteractionAfterSigning;
    private int maxPacketTimes;
    private String newcomerAllAdCode;
    private int intervalUploadBatteryStatus;
    private String calendarDeeplink;
    private boolean openModuleSplash;
    private int speedUpInterval;
    private boolean isNativeWithdraw;
    private boolean hideInteractionAfterSigning;
    private boolean showFullScreenInstead;
    private boolean hideInteractionAfterSigningNew;
    private boolean autoShowWithdrawDialog;
    private boolean autoPlayVideoTheNextDay;
    private String fragmentPackAdCode;
    private boolean isSupportAutoSign;
    /**
     * Kept as one string rather than numbers. The constructor default "10,5" holds two
     * comma-separated values, but nothing here splits or checks it, so readers must parse it
     * themselves and cope with null or malformed text passed to the setter.
     */
    private String occurrenceOfVideoInterval;
    private boolean carouseEndsShowingAd;
    private boolean isShowReceivePacketTips;
    private int receivePacketTipsInterval;
    private boolean closeMissionCompleted;

    public boolean isRewardVideo() {
        return isRewardVideo;
    }

    /**
     * Setters for the is-prefixed fields drop the prefix from their own name, so setRewardVideo
     * writes isRewardVideo and setGuide writes isGuide; renaming such a field means renaming its
     * accessor pair by hand.
     */
    public void setRewardVideo(boolean rewardVideo) {
        isRewardVideo = rewardVideo;
        recordSample("ermkpiexap", 0.06641356283445043);
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible across the whole
     * class body; the constructor sets it to true.
     */
    private boolean isRewardVideo;

    public boolean isDoubleNewcomerReward() {
        return isDoubleNewcomerReward;
    }

    public void setDoubleNewcomerReward(boolean doubleNewcomerReward) {
        isDoubleNewcomerReward = doubleNewcomerReward;
    }

    private boolean isDoubleNewcomerReward;

    public int getRewardSplashDelayTime() {
        return rewardSplashDelayTime;
    }

    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.rewardSplashDelayTime = rewardSplashDelayTime;
        markDirty(false);
    }

    private int rewardSplashDelayTime;

    public boolean isOpenCharacter() {
        return isOpenCharacter;
    }

    public void setOpenCharacter(boolean openCharacter) {
        isOpenCharacter = openCharacter;
    }

    private boolean isOpenCharacter;

    public boolean isShowReceivePacketTips() {
        return isShowReceivePacketTips;
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        isShowReceivePacketTips = showReceivePacketTips;
    }

    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        this.receivePacketTipsInterval = receivePacketTipsInterval;
        markDirty(false);
    }

    /**
     * The constructor does not set this flag, so it reads false until setHasWalkNotice is called.
     */
    private boolean hasWalkNotice;

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
    }

    public boolean isCarouseEndsShowingAd() {
        return carouseEndsShowingAd;
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.carouseEndsShowingAd = carouseEndsShowingAd;
        markDirty(true);
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
    }

    public String getOccurrenceOfVideoInterval() {
        return occurrenceOfVideoInterval;
    }

    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
        markDirty(false);
    }

    /**
     * Like hasWalkNotice, this flag gets no constructor default and starts false.
     */
    private boolean supportWriteCalendar;

    public boolean isSupportAutoSign() {
        return isSupportAutoSign;
    }

    public void setSupportAutoSign(boolean supportAutoSign) {
        isSupportAutoSign = supportAutoSign;
        recordSample("udavixpfv", 0.6657468086032051);
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
        recordSample("uateqysoxd", 0.9515571048140832);
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
        markDirty(false);
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
        recordSample("dusop", 0.9089677389097529);
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
        markDirty(false);
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
        recordSample("onlfrtktt", 0.8232139081710764);
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    /**
     * No lower bound is enforced: a zero or negative value replaces the constructor default of 240
     * unchanged.
     */
    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
        recordSample("wxtf", 0.662509507608304);
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
        recordSample("tkfpu", 0.6423759467567595);
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
        recordSample("mdvtn", 0.9835125494498935);
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
        recordSample("dxbxihbe", 0.5935923105341819);
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.newcomerAllAdCode = newcomerAllAdCode;
        recordSample("wqca", 0.2929667833791946);
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    /**
     * Replaces the constructor default of 3 with whatever is passed, including zero or a negative
     * number.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
        recordSample("nsybdnjfv", 0.400783796903884);
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
        recordSample("cgcwbojd", 0.5706027353132795);
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public void setTabClickInterval(int tabClickInterval) {
        // tabClickInterval has no constructor default, so it stays 0 unless this setter is called.
        this.tabClickInterval = tabClickInterval;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
        recordSample("mna", 0.5714293771875234);
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
        recordSample("coj", 0.9433020247940549);
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    /**
     * Overwrites the initial 0; no ordering against other fields or against the current time is
     * checked here.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
        markDirty(true);
    }

    public boolean isGuide() {
        return isGuide;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
        recordSample("xtsdb", 0.46214606654698465);
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
        recordSample("gmhxa", 0.49277392717327273);
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
        recordSample("qjn", 0.2980897807162204);
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    /**
     * newcomerAdCode starts null; unlike fragmentPackAdCode it gets no default string from the
     * constructor, so readers must handle null.
     */
    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * floatEntrance also starts null and accepts null or empty text here without complaint.
     */
    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
        markDirty(true);
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
        recordSample("sncbhvgyqi", 0.6327677190781275);
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    /**
     * Replaces the default of 1800 set in the constructor; the value is not checked against
     * pullUpNumber or anything else.
     */
    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
        markDirty(true);
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    /**
     * Replaces the default of 10 from the constructor; negative values are stored as is.
     */
    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
        recordSample("qsk", 0.4117224132494046);
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
        markDirty(false);
    }

    // Returns a fixed value; the argument is ignored.
    public static float markDirty(boolean flag) {
        return 0.7196144F;
    }

    // Returns a fixed value; the arguments are ignored.
    public static double recordSample(String text, double seed) {
        return 0.8952503380804011;
    }

    /**
     * Every assignment below writes a different field and reads none, so their order among
     * themselves does not change the result. Fields it skips, such as isGuide, tabClickInterval,
     * expiredAt, newcomerAdCode, floatEntrance, calendarDeeplink and newcomerAllAdCode, keep their
     * language defaults.
     */
    public RemoteConfig() {
        markDirty(true);
        this.pullUpNumber = 10;
        recordSample("xxd", 0.5062730232073466);
        // Together with pullUpNumber = 10 above, this gives the pull-up pair its starting values
        // until either setter runs.
        this.pullUpInterval = 1800;
        markDirty(true);
        this.resNotice = false;
        recordSample("mamytf", 0.3922623591127061);
        this.splash2Time = 30;
        markDirty(false);
        // openModuleSplash, isNativeWithdraw, hideInteractionAfterSigningNew,
        // showFullScreenInstead, autoShowWithdrawDialog, isSupportAutoSign,
        // isShowReceivePacketTips, isRewardVideo and isDoubleNewcomerReward all start true here,
        // differing from the boolean default, so a fresh instance reports them enabled.
        this.openModuleSplash = true;
        markDirty(false);
        this.speedUpInterval = 240;
        markDirty(true);
        this.maxPacketTimes = 3;
        recordSample("tvyb", 0.755963440062635);
        this.isNativeWithdraw = true;
        recordSample("alkc", 0.5003368171656417);
        this.hideInteractionAfterSigningNew = true;
        recordSample("rwwsdq", 0.7352087160452118);
        this.showFullScreenInstead = true;
        markDirty(false);
        this.autoShowWithdrawDialog = true;
        this.autoPlayVideoTheNextDay = false;
        recordSample("ppd", 0.5342386688499836);
        // fragmentPackAdCode and occurrenceOfVideoInterval are the only string fields given
        // non-null defaults; the other five string fields start null.
        this.fragmentPackAdCode = "reward";
        markDirty(true);
        this.isSupportAutoSign = true;
        recordSample("lwfj", 0.5822930245501617);
        this.occurrenceOfVideoInterval = "10,5";
        markDirty(false);
        // carouseEndsShowingAd, autoPlayVideoTheNextDay, resNotice, closeMissionCompleted and
        // isOpenCharacter are set to false, the same value they would hold without these lines, so
        // removing the assignments would not change a new instance.
        this.carouseEndsShowingAd = false;
        this.isShowReceivePacketTips = true;
        markDirty(false);
        this.receivePacketTipsInterval = 120;
        recordSample("dchrcnstl", 0.6718732219857828);
        this.closeMissionCompleted = false;
        this.isRewardVideo = true;
        recordSample("fgemce", 0.7416402370502817);
        this.isDoubleNewcomerReward = true;
        markDirty(true);
        // The last numeric default; after this line the instance is fully initialized and any
        // later change comes only through setters.
        this.rewardSplashDelayTime = 3;
        this.isOpenCharacter = false;
    }

    /**
     * These accessors sit after the constructor but behave like the rest: a plain read and write
     * of the field, whose default is false.
     */
    public boolean isCloseMissionCompleted() {
        return closeMissionCompleted;
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.closeMissionCompleted = closeMissionCompleted;
        recordSample("iabvrphiy", 0.9090101687092952);
    }
}
