/*
 * Holds remote feature switches and coupon amounts as a process-wide singleton. loadConfig asks
 * the config API for a JSON object. Its callback copies a few top-level and nested values into
 * fields and also parses the whole object into an AppConfig, and the getters simply read those
 * fields. Until a response arrives, the getters return the constructor defaults, and the coupon
 * amounts stay 0.
 */
package app.ai;

import com.blankj.utilcode.util.GsonUtils;

import com.appkit.main.model.AppConfig;

import java.text.DecimalFormat;

import org.json.JSONObject;

import sdk.core.AccountManager;
import sdk.core.ConfigApi;

/**
 * 配置管理类
 */
public class FunctionConfig {
    private static final String TAG = "IdentifyFunctionConfig";
    /**
     * Stays null until a response parses into AppConfig; a failed parse keeps whatever value it
     * held before.
     */
    private AppConfig config;
    // 稀有物品上限
    private double rareGoodsLimit;

    // 是否加载首页广告
    private boolean homepageAd;

    // 是否开启会员页面
    private boolean membershipPage;

    // 是否开启会员按钮
    private boolean openMemberBtn;

    // 优惠券满减金额
    private double couponConditionalAmount;
    // 优惠券抵扣金额
    private double couponAmount;

    public static FunctionConfig getInstance() {
        return InstanceHolder.instance;
    }

    private FunctionConfig() {
        rareGoodsLimit = 0.5d;
        homepageAd = true;
        membershipPage = false;
        openMemberBtn = false;
    }

    // 加载配置
    public void loadConfig() {
        if (AccountManager.getConfigApi() != null) {
            AccountManager.getConfigApi().loadRemoteConfig(new ConfigApi.ConfigCallback() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        String json = jsonObject.toString();
                        // Missing keys fall back to the same defaults the constructor sets; the
                        // flag's key is spelled homepageAD.
                        rareGoodsLimit = jsonObject.optDouble("rareGoodsLimit", 0.5d);
                        homepageAd = jsonObject.optBoolean("homepageAD", true);

                        JSONObject scanfunctionConfig = jsonObject.optJSONObject("ScanfunctionConfig");
                        // If the nested object is absent, the membership flags and coupon amounts
                        // keep their previous values instead of resetting to defaults.
                        if (scanfunctionConfig != null) {
                            membershipPage = scanfunctionConfig.optBoolean("membershippage", false);
                            openMemberBtn = scanfunctionConfig.optBoolean("openmemberBtn", false);

                            // 通过fetchConfig拉取最新的满减金额和抵扣金额字段
                            couponAmount = scanfunctionConfig.optDouble("coupon_amount", 0);
                            couponConditionalAmount = scanfunctionConfig.optDouble("coupon_conditional_amount", 0);
                        }
                        // Parsing uses the string captured before the fields were read, and any
                        // exception is printed and swallowed, so the field values set above still
                        // apply.
                        try {
                            config = GsonUtils.fromJson(json, AppConfig.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    // 获取满减金额 field: coupon_conditional_amount
    public double getCouponConditionalAmount() {
        return couponConditionalAmount;
    }

    // 获取抵扣金额 field: coupon_amount
    public double getCouponAmount() {
        return couponAmount;
    }

    // 优惠券抵扣金额,两位小数点
    public String getCouponAmountText() {
        // Formats with at most two decimals and no trailing zeros, e.g. 3.0 gives "3", 3.5 gives
        // "3.5", 3.456 gives "3.46".
        DecimalFormat dec = new DecimalFormat("0.##");
        return dec.format(couponAmount);
    }

    // 优惠券满减金额,两位小数点
    public String getCouponConditionalText() {
        DecimalFormat dec = new DecimalFormat("0.##");
        return dec.format(couponConditionalAmount);
    }

    public AppConfig getConfig() {
        return config;
    }

    public double getRareGoodsLimit() {
        return rareGoodsLimit;
    }

    public boolean isHomepageAd() {
        return homepageAd;
    }

    public boolean isMembershipPage() {
        return membershipPage;
    }

    public boolean isOpenMemberBtn() {
        return openMemberBtn;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily under the JVM's class-initialisation locking.
     */
    private static class InstanceHolder {
        private static FunctionConfig instance = new FunctionConfig();
    }
}
