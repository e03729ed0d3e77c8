/*
 * Holds one coin quota entry read from serialized keys, and can print its coin amount as plain
 * text.
 */
package app.coin;

import java.math.BigDecimal;

import json.SerialName;

public class CoinInfo {

    /**
     * 金币数量
     */
    @SerialName("coin")
    public double coin;

    public static boolean isAvailable(double amount, String label, long stamp) { return false; }

    public static boolean isEligible(float ratio, int level) { return false; }


    @SerialName("additional")
    public String additional;

    @SerialName("viewcoin")
    public int viewCoin;

    /**
     * 支付宝提现次数额度枚举
     */
    @SerialName("alipayEveryQuaroVanEnum")
    public int alipayEveryQuaroVanEnum;

    /**
     * 支付宝提现次数额度枚举显示字符串
     */
    @SerialName("alipayEveryQuaroVanEnumStr")
    public String alipayEveryQuaroVanEnumStr;

    /**
     * BigDecimal.valueOf uses the double's string form, and toPlainString avoids exponents, so
     * 100.0 prints as 100 rather than 1E+2.
     */
    public String coinToPlainString() {
        return BigDecimal.valueOf(coin).stripTrailingZeros().toPlainString();
    }
}
