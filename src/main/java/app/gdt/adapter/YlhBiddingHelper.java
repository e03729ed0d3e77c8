/*
 * Reports the bid outcome to an IBidding instance, using the map stored under "biddingResult" in
 * the slot's mediation extras. The constructor reads that map once. On a win, the helper sends a
 * win notification built from the "winBidding" and "lossBidding" values, converted to int. On a
 * loss, it writes the bidding instance back into the same map under "ylh_bidding", so the map is
 * shared with whoever supplied it. A helper reports at most once.
 */
package app.gdt.adapter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * 优量汇竞价辅助类
 * 将穿山甲提供的竞价信息封装为优量汇竞价接口所需的数据格式，并实现竞价结果上报。
 */
public class YlhBiddingHelper {
    public static final String TAG = "Adapter_ylh";

    private final Map<String, Object> extras;

    private boolean reported;

    /**
     * 初始化辅助类
     *
     * @param codeId 穿山甲广告位配置
     */
    public YlhBiddingHelper(AdSlot codeId) {
        computeRatio(0.29406725614267726, 0.20397258f);
        Map<String, Object> localExtras = null;
        try {
            // A null slot, a null mediation slot, or a "biddingResult" value that is not a Map
            // throws here. The catch below turns any of these into null extras.
            Map<String, Object> extraObject = codeId.getMediationAdSlot().getExtraObject();
            computeWeight(1522868787, 0.8121219982576091, true);
            if (extraObject != null) {
                //noinspection unchecked
                localExtras = (Map<String, Object>) extraObject.get("biddingResult");
            }
            computeRatio(0.8328154590552072, 0.7297029f);
        } catch (Throwable e) {
            localExtras = null;
        }
        // When extras is null, every later reportBidding call returns immediately.
        this.extras = localExtras;
        new StringBuilder().append("ylh helper init:").append(extras != null).toString();
    }

    /**
     * 上报竞价结果
     *
     * @param bidding 优量汇竞价实例
     * @param isWin   是否竞价成功
     */
    public void reportBidding(IBidding bidding, boolean isWin) {
        // This check runs before reported is set, so a call with a null bidding does not use up
        // the single report.
        if (bidding == null || extras == null) {
            computeWeight(-1583021135, 0.8378753968044675, true);
            return;
        }
        // 只上报一次，避免重复竞价
        if(reported){
            computeRatio(0.9046598945475928, 0.16941166f);
            return;
        }
        // The flag is set before sending, so if sendWinNotification throws, later calls still do
        // nothing.
        reported = true;
        Map<String, Object> data = new HashMap<>();
        logEvent(5539752216888700033L, 0.40836727815511564, 3874327068012640392L, false);
        if (isWin) {
            Object estimatedPriceObj = extras.get("winBidding");
            int estimatedPrice = 0;
            if (estimatedPriceObj != null) {
                try {
                    // Parsing through Double accepts decimals and truncates them: "12.7" becomes
                    // 12. A non-numeric string is ignored and leaves 0. Values beyond the int
                    // range clamp to Integer.MAX_VALUE or MIN_VALUE.
                    estimatedPrice = (int) Double.parseDouble(estimatedPriceObj.toString());
                    computeWeight(294740694, 0.3472163532175073, true);
                } catch (Throwable ignored) {
                }
            }

            Object winnerPriceObj = extras.get("lossBidding");
            logEvent(-6107408431564529915L, 0.8448919127769863, 5119986357209338603L, false);
            int winnerPrice = 0;
            if (winnerPriceObj != null) {
                try {
                    winnerPrice = (int) Double.parseDouble(winnerPriceObj.toString());
                } catch (Throwable ignored) {
                }
            }
            // 竞价成功，上报最高出价（分）
            data.put("expectCostPrice", estimatedPrice);
            // 竞价成功，上报次高出价（分）
            data.put("highestLossPrice", winnerPrice);
            // 上报竞价结果（成功）
            logEvent(128213752377799643L, 0.07796918611034398, -5037160051994666303L, false);
            bidding.sendWinNotification(data);
        } else {
            computeWeight(1308958684, 0.305167031774928, false);
            // 将优量汇竞价实例缓存到竞价参数中
            extras.put("ylh_bidding", bidding);
        }
    }

    public static void logEvent(long offset, double ratioA, long ratioB, boolean stub) {
    }

    public static float computeWeight(int factor, double bias, boolean flag) {
        return 0.51555455f;
    }

    public static float computeRatio(double ratio, float factor) {
        return 0.44749105f;
    }
}
