/*
 * Collects reward-dialog content through chained setters and turns it into a JSON string in
 * toString. toString branches on rewardType: 0 and 1 emit reward, task and icon fields plus
 * optional extra and bottom buttons, while any other type emits only the text1 to text3 lines.
 * Every type then gets a top multiple button when multiple data is set, and always a close button
 * under a key chosen by topClose. Missing texts are replaced with fixed defaults during
 * serialization, and an empty coinDesc is replaced by the coin balance read from MenuRepository.
 */
package app.reward;

import android.text.TextUtils;

import org.json.JSONObject;

import app.feed.MenuRepository;

/**
 * 奖励控制数据
 */

public class RewardInfo implements sdk.core.RewardModels.RewardInfo {

    /**
     * Ignores its argument and returns a fixed long.
     */
    public static long hashText(String seed) {
        return -4564404710979892894L;
    }

    /**
     * Ignores all arguments and always returns false.
     */
    public static boolean checkState(int bits, int flags, float ratio, boolean normalized) {
        return false;
    }

    private String title;

    private String adCode;

    private String rewardText2;
    private String text1;
    private String desc;
    private String text3;
    private String secondText;

    /**
     * Kept as text; the int overload of setRewardCount converts with String.valueOf.
     */
    private String rewardCount;
    private String rewardUnit;
    private String noIntercept;
    private String channel;
    private String taskId;
    private String actionId;
    private String extraText;
    private String extraData;
    private String iconUrl;
    private String rewardBtnText;

    private boolean visible; // 关闭按钮是否可见
    private boolean cancelable; // 是否可取消
    /**
     * Picks the JSON key for the close button: topCloseButton when true, closeButton otherwise.
     */
    private boolean topClose;
    private boolean noCache;
    private int time; // 关闭按钮时间
    /**
     * Only serialized inside bottomButtonInfo, which toString builds for rewardType 1 with
     * bottomButton set.
     */
    private int timer; // 底部按钮时间

    private String coinDesc;
    /**
     * 0 by default; 0 and 1 select the reward layout in toString, any other value the text-only
     * layout.
     */
    private int rewardType;
    /**
     * Serialized plus one, so setMultipleCount(1) shows as 2.
     */
    private int multipleCount;
    private String multipleText;
    /**
     * Emitted as able only when rewardType is outside 0 and 1.
     */
    private int ableValue;
    private boolean isVideo;
    private String data;
    private String closeText; // 底部按钮文字
    private int adType;
    private boolean bottomButton; // 是否有底部按钮
    private String bottomData; // 底部按钮数据
    /**
     * Sent as the multiple button's data unless setClickAction replaces it.
     */
    private String clickAction = "click-double"; // 多倍按钮点击事件

    public RewardInfo() {
        // Both countdowns start at 3 until setTime or setTimer changes them.
        time = 3;
        timer = 3;
    }

    @Override
    public String toString() {
        JSONObject info = new JSONObject();
        try {
            // Only null falls back to the default title; an empty title is sent as empty.
            info.put("title", title == null ? "恭喜获得" : title);
            info.put("adCode", adCode);
            info.put("noCache", noCache ? 1 : 0);
            // Writes the default back into the field, so the unit persists after this call; it
            // runs before the type check, even when the text-only branch never sends the unit.
            if (TextUtils.isEmpty(rewardUnit)) rewardUnit = "金币";
            if (rewardType == 0 || rewardType == 1) {
                // Example: rewardCount null or empty gives 0, while setRewardCount(0) stores "0"
                // and gives 1.
                info.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                // Android's JSONObject.put with a null value drops the key, so unset strings here
                // are omitted rather than sent as null.
                info.put("desc", desc);
                info.put("rewardCount", rewardCount);
                info.put("rewardUnit", rewardUnit);
                info.put("noIntercept", noIntercept);
                info.put("channel", channel);
                info.put("taskId", taskId);
                info.put("actionId", actionId);
                info.put("adType", adType);
                // Falls back to the balance as an Integer, so this key holds a number in that case
                // and a string otherwise.
                info.put("coinDesc", TextUtils.isEmpty(coinDesc) ? Integer.valueOf(MenuRepository.getInstance().getCoinBalance()) : coinDesc);
                info.put("iconUrl", iconUrl);
                // The extra button appears if either text or data is non-empty; a null partner is
                // then left out of the nested object.
                if (!TextUtils.isEmpty(extraText) || !TextUtils.isEmpty(extraData)) {
                    JSONObject object = new JSONObject();
                    object.put("text", extraText);
                    object.put("data", extraData);
                    info.put("extraButton", object);
                }
                // Example: with timer 3 this yields hasTimer 1 and time 3; setTimer(0) yields
                // hasTimer 0 and time 0, with text and data taking defaults when empty.
                if (rewardType == 1 && bottomButton) {
                    JSONObject object = new JSONObject();
                    object.put("text", TextUtils.isEmpty(closeText) ? "关闭" : closeText);
                    object.put("hasTimer", timer > 0 ? 1 : 0);
                    object.put("time", timer);
                    object.put("data", TextUtils.isEmpty(bottomData) ? "inherit" : bottomData);
                    info.put("bottomButtonInfo", object);
                }
            } else {
                // Text-only layout: each line is sent only when non-empty, and secondText goes out
                // under the key text2.
                if (!TextUtils.isEmpty(text1)) info.put("text1", text1);
                if (!TextUtils.isEmpty(secondText)) info.put("text2", secondText);
                if (!TextUtils.isEmpty(text3)) info.put("text3", text3);
            }
            // Built when either a multiple text or a positive count exists, so a text alone with
            // count 0 still sends multipleCount 1.
            if (!TextUtils.isEmpty(multipleText) || multipleCount > 0) {
                JSONObject object = new JSONObject();
                object.put("multipleCount", multipleCount + 1);
                object.put("text", TextUtils.isEmpty(multipleText) ? "奖励翻倍" : multipleText);
                object.put("data", clickAction);
                if (rewardType != 0 && rewardType != 1) {
                    object.put("able", ableValue);
                }
                object.put("isVideo", isVideo ? 1 : 0);
                info.put("topButtonInfo", object);
            }
            // Always built, with defaults for empty data and both texts.
            JSONObject object = new JSONObject();
            object.put("visible", visible ? 1 : 0);
            object.put("time", time);
            object.put("data", TextUtils.isEmpty(data) ? "inherit" : data);
            object.put("text", TextUtils.isEmpty(rewardBtnText) ? "奖励到账中" : rewardBtnText);
            object.put("text2", TextUtils.isEmpty(rewardText2) ? "收下奖励" : rewardText2);
            info.put(topClose ? "topCloseButton" : "closeButton", object);
        } catch (Exception e) {
            e.getMessage();
        }
        // If any put throws, the catch keeps the keys added so far, and those are serialized here.
        return info.toString();
    }

    public RewardInfo setCloseText(String closeText) {
        this.closeText = closeText;
        return this;
    }

    public RewardInfo setBottomButton(boolean bottomButton) {
        this.bottomButton = bottomButton;
        return this;
    }

    public RewardInfo setBottomData(String bottomData) {
        this.bottomData = bottomData;
        return this;
    }

    public String getBottomData() {
        return bottomData;
    }

    public RewardInfo setClickAction(String clickAction) {
        this.clickAction = clickAction;
        return this;
    }

    public RewardInfo setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public String getClickAction() {
        return clickAction;
    }

    public RewardInfo setTopClose(boolean topClose) {
        this.topClose = topClose;
        return this;
    }

    public RewardInfo setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        return this;
    }

    public RewardInfo setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public RewardInfo setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public RewardInfo setAble(int ableValue) {
        this.ableValue = ableValue;
        return this;
    }

    public RewardInfo setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public RewardInfo setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public RewardInfo setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public String getData() {
        return data;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardInfo setData(String data) {
        this.data = data;
        return this;
    }

    public RewardInfo setNoCache(boolean noCache) {
        this.noCache = noCache;
        return this;
    }

    public RewardInfo setRewardBtnText(String rewardBtnText) {
        this.rewardBtnText = rewardBtnText;
        return this;
    }

    public RewardInfo setRewardText2(String rewardText2) {
        this.rewardText2 = rewardText2;
        return this;
    }

    public RewardInfo setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public RewardInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Affects only the bottom button countdown; setTime drives the close button.
     */
    public RewardInfo setTimer(int timer) {
        this.timer = timer;
        return this;
    }

    public RewardInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RewardInfo setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        return this;
    }

    public RewardInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public RewardInfo setExtraText(String extraText) {
        this.extraText = extraText;
        return this;
    }

    public String getExtraData() {
        return extraData;
    }

    public RewardInfo setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public RewardInfo setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public RewardInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public RewardInfo setText3(String text3) {
        this.text3 = text3;
        return this;
    }

    public RewardInfo setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RewardInfo setText2(String secondText) {
        this.secondText = secondText;
        return this;
    }

    /**
     * Stores the number as text, so 0 still counts as a reward in toString.
     */
    public RewardInfo setRewardCount(int rewardCount) {
        this.rewardCount = String.valueOf(rewardCount);
        return this;
    }

    public RewardInfo setTime(int time) {
        this.time = time;
        return this;
    }

    public RewardInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public RewardInfo setMultipleText(String multipleText) {
        this.multipleText = multipleText;
        return this;
    }

    public RewardInfo setRewardType(int rewardType) {
        this.rewardType = rewardType;
        return this;
    }

    /**
     * Stores the text as given; null or empty means no reward.
     */
    public RewardInfo setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

}
