/*
 * Mutable dialog settings filled through chained setters, each returning this, and read back
 * through getters. Several setters change more than their own field: setExtraInfo and
 * setButtonInfo switch mode to 1 or 2, setIcon turns autoDismiss off and rewardVisible on, and
 * setCoinMode sets either coinMode or canSkip. Because these overlap, call order matters and the
 * last setter touching a field wins, so setAutoDismiss(true) after setIcon restores auto-dismiss.
 * getLayoutType derives a layout from coinMode unless one was set explicitly.
 */
package app.reward;

import android.app.Activity;
import android.view.ViewGroup;

public class DialogConfig {

    /**
     * 对话框配置
     */

    private Activity hostActivity;
    /**
     * Set only by the two-argument constructor; the other constructors leave it null.
     */
    private ViewGroup container;

    //#region 标题信息
    private String title;
    private String desc;
    private String subtitle;
    /**
     * Turns true only in setTitleInfo and never back; setTitle and the title constructor leave it
     * false.
     */
    private boolean titleInfoSet;
    //#endregion

    //#region 奖励模式
    private int mode;
    private String rewardText;
    private String buttonData;
    private String buttonText;
    private String iconUrl;
    private String iconText;
    /**
     * Filled from the requireCount argument of setExtraInfo.
     */
    private int unitLimit;
    //#endregion

    //#region 额外字段
    private String extraText;
    //#endregion

    //#region 多倍字段
    private int multiple;
    private int unitCount;
    //#endregion

    //#region 标签与时间
    private String label;
    /**
     * Starts at -1 from every constructor; setLabelAndTime replaces it with a positive value.
     */
    private int time;
    //#endregion

    //#region 奖励数量
    private int count;
    //#endregion

    //#region 标识展示
    private boolean visible;
    //#endregion

    //#region 主弹窗布局类型
    private int layoutType;
    //#endregion

    //#region 主弹窗行为
    private boolean cancelable;
    private boolean autoDismiss;
    private boolean noIntercept;
    private boolean forceShow;
    private boolean rewardVisible;
    //#endregion

    //#region 金币模式
    private boolean coinMode;
    private boolean canSkip;
    private boolean closeOnTouch;
    private boolean autoCache;
    private boolean autoBackup;
    //#endregion

    //#region 其他字段
    private boolean hasTimer;
    private boolean loading;
    private int channel;
    private boolean enabled;
    //#endregion

    //#region constructor
    public DialogConfig(Activity activity) {
        // -1 means no explicit layout, so getLayoutType falls back to 4 or 5; all three
        // constructors repeat these defaults, so a new default must be added to each of them.
        this.layoutType = -1;

        this.cancelable = true;
        this.autoDismiss = true;
        this.rewardVisible = false;
        // Default channel 2, which both getChannel and getId report until setChannel changes it.
        this.channel = 2;
        this.enabled = true;
        this.hasTimer = true;
        this.time = -1;

        // Not checked for null here; isActivityInvalid reports a null host as invalid.
        this.hostActivity = activity;
    }

    public DialogConfig(Activity activity, ViewGroup container) {
        this.layoutType = -1;

        this.cancelable = true;
        this.autoDismiss = true;
        this.rewardVisible = false;
        this.channel = 2;
        this.enabled = true;
        this.hasTimer = true;
        this.time = -1;

        this.hostActivity = activity;
        // Only this constructor stores a container; getContainer returns null for the other two.
        this.container = container;
    }

    public DialogConfig(Activity activity, String title) {
        this.layoutType = -1;

        this.cancelable = true;
        this.autoDismiss = true;
        this.rewardVisible = false;
        this.channel = 2;
        this.enabled = true;
        this.hasTimer = true;
        this.time = -1;

        this.hostActivity = activity;
        // Sets the title without marking titleInfoSet, unlike setTitleInfo.
        this.title = title;
    }
    //#endregion

    //#region setter

    public DialogConfig setTitle(String title) {
        // 标题
        this.title = title;
        return this;
    }

    public DialogConfig setDesc(String desc) {
        // 备注(描述)
        this.desc = desc;
        return this;
    }

    /**
     * Overwrites any title from setTitle or the constructor and flags titleInfoSet for readers
     * that check isTitleInfoSet.
     */
    public DialogConfig setTitleInfo(String title, String subtitle) {
        // 标题信息
        titleInfoSet = true;
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Selects mode 1; the button text lands in extraText, not buttonText, and requireCount lands
     * in unitLimit.
     */
    public DialogConfig setExtraInfo(String text, int requireCount, String button) {
        mode = 1;

        // 奖励文字
        rewardText = text;
        unitLimit = requireCount;
        // 按钮文字
        extraText = button;

        return this;
    }

    public DialogConfig setButtonInfo(String buttonData, String buttonText) {
        // Selects mode 2; fields stored by an earlier setExtraInfo stay set, only mode changes.
        mode = 2;

        this.buttonData = buttonData;
        this.buttonText = buttonText;
        return this;
    }

    /**
     * Besides storing the icon it disables auto-dismiss and shows reward info, so any earlier
     * setAutoDismiss(true) is undone.
     */
    public DialogConfig setIcon(String url, String text) {
        // 图标信息
        autoDismiss = false;
        rewardVisible = true;
        this.iconUrl = url;
        this.iconText = text;
        return this;
    }

    /**
     * Goes through setIcon, so clearing still leaves autoDismiss false and rewardVisible true.
     */
    public DialogConfig clearIcon() {
        return setIcon(null, null);
    }

    /**
     * Same as setIcon but leaves rewardVisible unchanged.
     */
    @Deprecated
    public DialogConfig setIconLegacy(String url, String text) {
        // 图标信息
        autoDismiss = false;
        this.iconUrl = url;
        this.iconText = text;
        return this;
    }

    /**
     * Stores both values independently; neither is checked, so zero or negative counts pass
     * through.
     */
    public DialogConfig setMultipleInfo(int multiple, int unitCount) {
        // 多倍信息
        this.multiple = multiple;
        this.unitCount = unitCount;
        return this;
    }

    /**
     * Zero or negative seconds become 1022: setLabelAndTime("a", 0) stores 1022, while
     * setLabelAndTime("a", 15) stores 15.
     */
    public DialogConfig setLabelAndTime(String labelText, int secondTime) {
        this.label = labelText;
        // 非正数时使用 1022
        this.time = secondTime <= 0 ? 1022 : secondTime;
        return this;
    }

    public DialogConfig setCount(int rewardCount) {
        // 奖励数量
        this.count = rewardCount;
        return this;
    }

    public DialogConfig setVisible(boolean visible) {
        // 标识展示(默认不展示)
        this.visible = visible;
        return this;
    }

    public DialogConfig setLayoutType(int type) {
        // 主弹窗布局类型
        this.layoutType = type;
        return this;
    }

    public DialogConfig setCancelable(boolean cancelable) {
        // 是否可取消
        this.cancelable = cancelable;
        return this;
    }

    public DialogConfig setAutoDismiss(boolean autoDismiss) {
        // 是否自动关闭
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DialogConfig setNoIntercept(boolean noIntercept) {
        // 无需拦截
        this.noIntercept = noIntercept;
        return this;
    }

    public DialogConfig setForceShow(boolean forceShow) {
        // 强制展示
        this.forceShow = forceShow;
        return this;
    }

    /**
     * Not a plain setter: true sets coinMode and leaves canSkip alone, false sets canSkip and
     * leaves coinMode alone, so once coinMode is true no method here clears it.
     */
    public DialogConfig setCoinMode(boolean coinMode) {
        // 是否为金币模式
        if (coinMode)
            this.coinMode = true;
        else
            this.canSkip = true;
        return this;
    }

    public DialogConfig setCanSkip(boolean canSkip) {
        // Lets callers undo the canSkip that setCoinMode(false) turned on.
        this.canSkip = canSkip;
        return this;
    }

    public DialogConfig setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public DialogConfig setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    public DialogConfig setCloseOnTouch(boolean closeOnTouch) {
        // 触控关闭
        this.closeOnTouch = closeOnTouch;
        return this;
    }

    //#endregion

    //#region getter

    public String getIconUrl() {
        // 图标地址
        return iconUrl;
    }

    public int getCount() {
        // 奖励数量
        return count;
    }

    public int getMode() {
        // 模式
        return mode;
    }

    public int getMultiple() {
        // 多倍数量
        return multiple;
    }

    public int getUnitCount() {
        // "次数"
        return unitCount;
    }

    public String getButtonData() {
        // 按钮数据
        return buttonData;
    }

    public String getButtonText() {
        // 按钮文本
        return buttonText;
    }

    public int getUnitLimit() {
        return unitLimit;
    }

    public String getExtraText() {
        // 额外字段
        return extraText;
    }

    public String getRewardText() {
        // 奖励描述
        return rewardText;
    }

    public String getLabel() {
        // 标签描述
        return label;
    }

    public String getTitle() {
        // 标题
        return title;
    }

    public String getDesc() {
        // 备注(描述)
        return desc;
    }

    public String getSubtitle() {
        // 副标题
        return subtitle;
    }

    public boolean isTitleInfoSet() {
        // 是否设置过标题信息
        return titleInfoSet;
    }

    public String getIconText() {
        // 图标文字
        return iconText;
    }

    public boolean isVisible() {
        // 标识展示
        return visible;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasTimer() {
        return hasTimer;
    }

    public int getTime() {
        return time;
    }

    public int getLayoutType() {
        // Example: with no setLayoutType call, coinMode true gives 5 and false gives 4;
        // setLayoutType(3) gives 3 either way, and setLayoutType(-1) restores the derived value.
        if (layoutType == -1) {
            return coinMode ? 5 : 4;
        }
        return layoutType;
    }

    public boolean isCancelable() {
        // 是否可取消
        return cancelable;
    }

    public boolean isForceShow() {
        // 强制展示
        return forceShow;
    }

    public boolean isAutoDismiss() {
        // 自动关闭
        return autoDismiss;
    }

    public boolean isNoIntercept() {
        // 无需拦截
        return noIntercept;
    }

    public boolean isRewardVisible() {
        // 奖励信息展示
        return rewardVisible;
    }

    public boolean isCoinMode() {
        // 是否为金币模式
        return coinMode;
    }

    public boolean isCloseOnTouch() {
        // 触控关闭
        return closeOnTouch;
    }

    public int getChannel() {
        return channel;
    }

    /** The ad's media type, as the ad layer calls the channel. */
    public int getId() {
        // Reads the same channel field as getChannel, so setChannel changes both.
        return channel;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Activity getActivity() {
        return hostActivity;
    }

    public ViewGroup getContainer() {
        return container;
    }
    //#endregion

    //#region 其他

    public DialogConfig setLoading(boolean loading) {
        // The only way loading becomes true; the constructors leave it false.
        this.loading = loading;
        return this;
    }

    public DialogConfig setHasTimer(boolean hasTimer) {
        // hasTimer starts true in every constructor.
        this.hasTimer = hasTimer;
        return this;
    }

    public DialogConfig setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public DialogConfig setEnabled(boolean enabled) {
        // enabled starts true in every constructor.
        this.enabled = enabled;
        return this;
    }

    //#endregion

    public boolean isActivityInvalid() {
        // Short-circuits on null before calling into the Activity; any one of null, destroyed or
        // finishing yields true.
        return hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing();
    }

    public static boolean testValue(double d) {
        // Ignores its argument and always returns false.
        return false;
    }

    public static long mixValues(long l, long l1, float f, float f1) {
        // Ignores all arguments and returns a fixed long.
        return -7138319775544249462L;
    }

    public static float scaleRatio(double d, float f, float f1) {
        // Ignores all arguments and returns a fixed float.
        return 0.6098301F;
    }

    public static void ignoreValues(float f, String s, String s1) {
    }

}
