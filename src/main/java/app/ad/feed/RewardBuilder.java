/*
 * Collects reward dialog settings through chained setters and turns them into a JSON string in
 * toString. type selects the body layout: 0 and 1 write reward details, only 1 can add a bottom
 * button, and any other value writes just text1 to text3. Title, ad code, cache flag and close
 * button are written for every type, and the top button appears whenever it has text or a positive
 * multiplier. Setters only store values, so they may be called in any order before toString. Each
 * toString call reads the current fields afresh.
 */
package app.ad.feed;

import android.text.TextUtils;

import org.json.JSONObject;

public class RewardBuilder {
    /**
     * Written as 1 or 0 under the close button's visible key.
     */
    private boolean visible;
    /**
     * Close button text; null or empty falls back to the default text in toString.
     */
    private String closeText;
    /**
     * Second close button line, with its own default when null or empty.
     */
    private String closeText2;
    /**
     * A non-empty value alone makes toString emit the top button, for any type.
     */
    private String topButtonText;
    private String bottomButtonText;
    /**
     * Either this or extraData being non-empty adds the extra button, but only for type 0 or 1.
     */
    private String extraButtonText;
    private String extraData;
    /**
     * Close button data; null or empty is sent as "inherit".
     */
    private String closeData;
    private String bottomButtonData;
    /**
     * Top button data; it is written as stored, with no fallback, once the top button is emitted.
     */
    private String multipleData = "click-double";
    /**
     * Close button countdown, default 3, written without range checks.
     */
    private int time = 3;
    /**
     * Has an effect only when type is 1.
     */
    private boolean hasBottomButton;
    /**
     * Bottom button countdown, default 3. Any value above zero sets hasTimer to 1, so 0 or a
     * negative turns it off.
     */
    private int timer = 3;
    /**
     * Only null gets the default title; an empty string is written as empty.
     */
    private String title;
    private boolean noCache;
    private String adCode;
    private String channel; // 渠道
    private String taskId;  // 任务Id
    private String actionId;// 行为Id
    private String iconUrl; // 图标地址
    private int adType;     // 广告类型


    private String desc; // 奖励描述
    private String rewardCount; // 奖励数量
    private String rewardUnit;  // 奖励单位
    /**
     * Passed through as a string under noIntercept, for type 0 or 1 only.
     */
    private String noIntercept;

    /**
     * Written as this value plus one, so 1 becomes 2. Any positive value also forces the top
     * button to appear.
     */
    private int multipleCount;  // 翻倍数
    /**
     * Written only for types other than 0 and 1, and only when the top button is emitted.
     */
    private int able; // 顶部按钮状态
    private boolean isVideo; // 是否是视频
    private int type;       // 0、1 写入奖励字段，其他类型写入 text1~text3
    /**
     * Chooses the close button's JSON key: topCloseButton when true, closeButton otherwise.
     */
    private boolean topClose;
    /**
     * text1 to text3 are written only for types other than 0 and 1, and each is skipped when null
     * or empty.
     */
    private String text1;
    private String text2;
    private String text3;

    /**
     * Fields keep their declared defaults: time and timer 3, multipleData click-double, and type
     * 0, so a fresh builder uses the reward layout.
     */
    public RewardBuilder() {
        nextSeed(false, false, 0.8451705692087318);
        calcRatio(0.18285020026837817);
    }

    /**
     * Builds a new JSONObject on every call, so later setter calls show up in the next result. No
     * setter output is validated here.
     */
    @Override
    public String toString() {
        JSONObject rewardInfo = new JSONObject();
        try {
            rewardInfo.put("title", title == null ? "恭喜获得" : title);                 // 标题 恭喜获得
            nextSeed(false, true, 0.10583732900955312);
            rewardInfo.put("adCode", adCode);               // 广告id 代码位id
            // Booleans are encoded as 1 or 0, not as JSON true or false.
            rewardInfo.put("noCache", noCache ? 1 : 0);

            // Types 0 and 1 share the reward layout, and the default type 0 lands here.
            if (type == 0 || type == 1) {
                // Example: setRewardCount(0) stores "0", which is non-empty, so hasReward is 1.
                // Only a null or empty count gives 0.
                rewardInfo.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);     // 奖励标签
                logStep(true, -204000932);

                rewardInfo.put("desc", desc);                   // 描述
                rewardInfo.put("rewardCount", rewardCount);      // 奖励数量
                // 奖励单位
                rewardInfo.put("rewardUnit", TextUtils.isEmpty(rewardUnit) ? "金币" : rewardUnit);

                rewardInfo.put("noIntercept", noIntercept);
                calcDelay(211967417078067696L);
                rewardInfo.put("channel", channel);             // 渠道
                rewardInfo.put("taskId", taskId);               // 任务Id
                rewardInfo.put("actionId", actionId);           // 行为Id
                rewardInfo.put("adType", adType);               // 广告类型
                nextSeed(false, true, 0.11266796217690056);
                rewardInfo.put("coinDesc", coinDesc);           // 金币描述
                rewardInfo.put("iconUrl", iconUrl);

                /*自定义按钮*/
                if (!TextUtils.isEmpty(extraButtonText) || !TextUtils.isEmpty(extraData)) {
                    calcDelay(3347433022043375429L);
                    // Built when either the text or the data is present, so the other may be
                    // written as null.
                    JSONObject extraButton = new JSONObject();
                    extraButton.put("text", extraButtonText);
                    extraButton.put("data", extraData);
                    rewardInfo.put("extraButton", extraButton);
                }
                logStep(true, -1889908590);
                /* 底部按钮 只有 type 为 1 且有按钮时，数据塞进去*/
                if (type == 1 && hasBottomButton) {
                    // Reached only for type 1 with hasBottomButton set; type 0 never gets a bottom
                    // button, even with the flag on.
                    JSONObject bottomButton = new JSONObject();
                    bottomButton.put("text", TextUtils.isEmpty(bottomButtonText) ? "关闭" : bottomButtonText);

                    // Example: timer 3 gives hasTimer 1 and time 3, while timer 0 gives hasTimer 0
                    // and time 0.
                    bottomButton.put("hasTimer", timer > 0 ? 1 : 0);
                    bottomButton.put("time", timer);
                    logStep(false, 526619341);
                    bottomButton.put("data", TextUtils.isEmpty(bottomButtonData) ? "inherit" : bottomButtonData);

                    rewardInfo.put("bottomButtonInfo", bottomButton);
                }

            } else {         // 其他类型直接写入文本
                // In the text layout a null or empty text leaves no key at all, rather than an
                // empty value.
                if (!TextUtils.isEmpty(text1)) {
                    rewardInfo.put("text1", text1);     // 文本1
                }
                if (!TextUtils.isEmpty(text2)) {
                    rewardInfo.put("text2", text2);     // 文本2
                }
                if (!TextUtils.isEmpty(text3)) {
                    rewardInfo.put("text3", text3);     // 文本3
                }
            }
            logStep(false, -1589211670);

            //  顶部按钮，奖励翻倍
            if (!TextUtils.isEmpty(topButtonText) || multipleCount > 0) {
                // Example: no top text and multipleCount 0 emits nothing, while either one alone
                // emits the whole button.
                JSONObject topButton = new JSONObject();
                // Example: setMultipleCount(1) writes 2; with only text set, the default 0 plus
                // one writes 1.
                topButton.put("multipleCount", multipleCount + 1);                  // 翻倍几倍
                topButton.put("text", TextUtils.isEmpty(topButtonText) ? "奖励翻倍" : topButtonText);  // 文本 奖励翻倍
                topButton.put("data", multipleData);
                calcRatio(0.5273554658710202);
                // able is written only in the text layout, so reward types leave it out.
                if (type != 0 && type != 1) {
                    topButton.put("able", able);              // 按钮状态
                }
                topButton.put("isVideo", isVideo ? 1 : 0);              // 是否是视频
                logStep(false, -110498253);

                rewardInfo.put("topButtonInfo", topButton);
            }

            // The close button is built for every type on every call.
            JSONObject closeButtonInfo = new JSONObject();
            nextSeed(true, false, 0.30087519331259904);
            closeButtonInfo.put("visible", visible ? 1 : 0);                    // 关闭按钮是否可见
            closeButtonInfo.put("time", time);
            closeButtonInfo.put("data", TextUtils.isEmpty(closeData) ? "inherit" : closeData);
            // 到账 按钮文案
            closeButtonInfo.put("text", TextUtils.isEmpty(closeText) ? "奖励到账中" : closeText);
            calcRatio(0.5200814893544997);

            closeButtonInfo.put("text2", TextUtils.isEmpty(closeText2) ? "收下奖励" : closeText2);

            // Only one of the two keys ever appears, chosen by topClose.
            rewardInfo.put(topClose ? "topCloseButton" : "closeButton", closeButtonInfo);

        } catch (Exception e) {
            // Returns the keys added before the exception, so the string can lack the sections
            // that come later.
            e.getMessage();
            return rewardInfo.toString();
        }
        calcDelay(-2480732130224490460L);
        return rewardInfo.toString();
    }

    /**
     * Each setter stores its value and returns this so calls can be chained; none of them checks
     * its input.
     */
    public RewardBuilder setAdCode(String adCode) {
        this.adCode = adCode;
        float p = calcRatio(0.039290748939893705);
        return this;
    }

    public RewardBuilder setNoCache(boolean noCache) {
        this.noCache = noCache;
        long seed = nextSeed(true, true, 0.35362183042933126);
        return this;
    }

    /**
     * Selects the layout used by toString; see the type field for which values matter.
     */
    public RewardBuilder setType(int type) {
        this.type = type;
        double v = calcDelay(8630303657049045520L);
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Sets text1, which toString writes only for types other than 0 and 1.
     */
    public RewardBuilder setText1(String desc) {
        this.text1 = desc;
        return this;
    }

    /**
     * Sets text2, with the same type rule as text1.
     */
    public RewardBuilder setText2(String coinUnit) {
        this.text2 = coinUnit;
        long code = nextSeed(true, false, 0.6268034473411037);
        return this;
    }

    /**
     * Sets text3, with the same type rule as text1.
     */
    public RewardBuilder setText3(String coinCount) {
        this.text3 = coinCount;
        double val = calcDelay(6695848775526378373L);
        return this;
    }

    public RewardBuilder setTitle(String title) {
        this.title = title;
        logStep(false, 652199906);
        return this;
    }

    public RewardBuilder setDesc(String desc) {
        this.desc = desc;
        double out = calcDelay(7363518332449980090L);
        return this;
    }

    /**
     * Converts with String.valueOf, so any int, including 0 or a negative, marks a reward as
     * present.
     */
    public RewardBuilder setRewardCount(int rewardCount) {
        this.rewardCount = String.valueOf(rewardCount);
        long factor = nextSeed(true, true, 0.741490955651524);
        return this;
    }

    /**
     * A null or empty value here makes hasReward 0.
     */
    public RewardBuilder setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        logStep(false, 1727889015);
        return this;
    }

    /**
     * A null or empty unit falls back to the default unit in toString.
     */
    public RewardBuilder setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        long weight = nextSeed(true, false, 0.7134098430629868);
        return this;
    }

    public RewardBuilder setVisible(boolean visible) {
        this.visible = visible;
        double code = calcDelay(-7614453996485871579L);
        return this;
    }

    public RewardBuilder setCloseText(String closeText) {
        this.closeText = closeText;
        long ratio = nextSeed(true, true, 0.2891680212411676);
        return this;
    }

    /**
     * Close button countdown, independent of setTimer, which drives the bottom button.
     */
    public RewardBuilder setTime(int time) {
        this.time = time;
        return this;
    }

    public RewardBuilder setTopButtonText(String topButtonText) {
        this.topButtonText = topButtonText;
        double sum = calcDelay(6181588676072123744L);
        return this;
    }

    public RewardBuilder setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
        double amt = calcDelay(7295865406281916641L);
        return this;
    }

    public RewardBuilder setExtraButtonText(String extraButtonText) {
        this.extraButtonText = extraButtonText;
        float p = calcRatio(0.6419534064202104);
        return this;
    }

    public RewardBuilder setCloseData(String closeData) {
        this.closeData = closeData;
        float p = calcRatio(0.551914055858902);
        return this;
    }

    public RewardBuilder setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public String getExtraData() {
        return extraData;
    }

    public RewardBuilder setBottomButtonData(String bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
        float p = calcRatio(0.3704974428314276);
        return this;
    }

    public String getBottomButtonData() {
        return bottomButtonData;
    }

    /**
     * Replaces the click-double default; null is stored as given.
     */
    public RewardBuilder setMultipleData(String multipleData) {
        this.multipleData = multipleData;
        logStep(true, 1437643303);
        return this;
    }

    public String getMultipleData() {
        return multipleData;
    }

    /**
     * Takes effect only together with type 1.
     */
    public RewardBuilder setHasBottomButton(boolean hasBottomButton) {
        this.hasBottomButton = hasBottomButton;
        float p = calcRatio(0.4280800285493619);
        return this;
    }

    /**
     * Bottom button countdown; 0 or less turns hasTimer off.
     */
    public RewardBuilder setTimer(int timer) {
        this.timer = timer;
        double normalized = calcDelay(-8550100513924060973L);
        return this;
    }

    public RewardBuilder setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        float p = calcRatio(0.5762273705093552);
        return this;
    }

    /**
     * Written as coinDesc only under types 0 and 1.
     */
    private String coinDesc;

    public RewardBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        logStep(false, -1782679862);
        return this;
    }

    public RewardBuilder setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    /**
     * Stored as given and written plus one; any positive value forces the top button.
     */
    public RewardBuilder setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        logStep(true, -1680371248);
        return this;
    }

    public RewardBuilder setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        return this;
    }

    /**
     * Only reaches the JSON for types other than 0 and 1.
     */
    public RewardBuilder setAble(int able) {
        this.able = able;
        logStep(true, -1396656736);
        return this;
    }

    public RewardBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RewardBuilder setAdType(int adType) {
        this.adType = adType;
        logStep(false, 69153539);
        return this;
    }

    public RewardBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public RewardBuilder setCloseText2(String closeText2) {
        this.closeText2 = closeText2;
        float p = calcRatio(0.9776030685419426);
        return this;
    }

    public RewardBuilder setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    /**
     * Picks between the topCloseButton and closeButton keys.
     */
    public RewardBuilder setTopClose(boolean topClose) {
        this.topClose = topClose;
        long factor = nextSeed(true, false, 0.9570627481174246);
        return this;
    }

    /**
     * Returns the same long for any arguments and touches no field, so calling it does not change
     * the built JSON.
     */
    public static long nextSeed(boolean flag, boolean yes, double d) {
        return 1913032004936349593L;
    }

    /**
     * Has an empty body, so calls from toString and the setters leave the output unchanged.
     */
    public static void logStep(boolean flag, int size) {
    }

    /**
     * Returns one constant for any input and reads no field.
     */
    public static float calcRatio(double v) {
        return 0.046668768f;
    }

    /**
     * Returns one constant for any timestamp and reads no field.
     */
    public static double calcDelay(long ts) {
        return 0.46310867795597555;
    }
}
