/*
 * Describes one purchasable membership option and turns its prices into display strings. The two
 * formatters print the raw amounts, getAveragePrice divides the amount by a day count chosen from
 * type, and getPriceDifference prints the saving over originalAmount. Nested SubscribeBean and
 * OptionBean carry subscription settings, and OptionBean maps two JSON keys through Gson's
 * SerializedName. amount, originalAmount, tag and type have no setters here, so their values come
 * from field-level deserialization or stay at their defaults.
 */
package app.model.payment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MemberProduct implements Serializable {
    private double amount;// 价钱
    private ArrayList<String> channels;// 支付渠道
    private boolean isSelect;// 是否被选中
    private double originalAmount;// 原价
    private SubscribeBean subscribe;// 订阅选项
    private String tag;// 标签
    private int type;// 会员类型

    public double getAmount() {
        return amount;
    }

    public String getAmountToString() {
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 30.0 prints
        // as "30" and 19.9 as "19.9"; the decimal separator follows the default locale.
        return new DecimalFormat("0.##").format(amount);
    }

    public String getAveragePrice() {
        // Building from String.valueOf keeps the short decimal text of the double, so 19.9 stays
        // 19.9 instead of carrying binary fraction digits into the division.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(amount));
        // number of days covered by each member type
        int denominator = 0;
        // Types 1 to 5 map to 1, 30, 365, 7 and 3; any other type leaves the divisor at 0.
        switch (type) {
            case 1:
                denominator = 1;
                break;
            case 2:
                denominator = 30;
                break;
            case 3:
                denominator = 365;
                break;
            case 4:
                denominator = 7;
                break;
            case 5:
                denominator = 3;
                break;
        }

        // An unknown type yields an empty string instead of a division by zero.
        if (denominator != 0) {
            BigDecimal bigDecimalDenominator = BigDecimal.valueOf(denominator);
            // The quotient is truncated to two decimals, then trailing zeros are stripped; for
            // example, 198 over 365 is 0.5424… and becomes "0.54", and 30 over 30 becomes "1".
            // toPlainString avoids the exponent form that stripping can give, such as 1E+2 for
            // 100.
            return bigDecimal.divide(bigDecimalDenominator, 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } else {
            return "";
        }
    }

    public ArrayList<String> getChannels() {
        return channels;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public String getOriginalAmountToString() {
        return new DecimalFormat("0.##").format(originalAmount);
    }

    public String getPriceDifference() {
        BigDecimal bigDecimalH = new BigDecimal(String.valueOf(getOriginalAmount()));
        BigDecimal bigDecimalL = new BigDecimal(String.valueOf(amount));
        // Rounding DOWN truncates toward zero, so with an original of 68 and an amount of 30 the
        // scaled difference is 38.00 and the result is "38".
        BigDecimal bigDecimal = bigDecimalH.subtract(bigDecimalL).setScale(2, RoundingMode.DOWN);
        BigDecimal bigDecimalTemp = bigDecimal.stripTrailingZeros();
        // A zero or negative difference, including one under 0.01 that truncates to 0, returns an
        // empty string so no saving is shown.
        if (bigDecimalTemp.doubleValue() <= 0) {
            return "";
        } else {
            return bigDecimalTemp.toPlainString();
        }
    }

    public SubscribeBean getSubscribe() {
        return subscribe;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubscribe(SubscribeBean subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Subscription settings for the product, held as plain fields with getters and setters and no
     * logic of their own.
     */
    public static class SubscribeBean implements Serializable {

        private OptionBean option;
        private int period;

        private String periodtype;// 周期类型
        private int subscribeInterval;
        private int totalPayments;

        public OptionBean getOption() {
            return option;
        }

        public int getPeriod() {
            return period;
        }

        public String getPeriodtype() {
            return periodtype;
        }

        public int getSubscribeInterval() {
            return subscribeInterval;
        }

        public int getTotalPayments() {
            return totalPayments;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodtype(String periodtype) {
            this.periodtype = periodtype;
        }

        public void setSubscribeInterval(int subscribeInterval) {
            this.subscribeInterval = subscribeInterval;
        }

        public void setTotalPayments(int totalPayments) {
            this.totalPayments = totalPayments;
        }


        public static class OptionBean implements Serializable {

            /**
             * Gson reads and writes this int under the JSON key "amount"; the Java name amountX is
             * used only in code.
             */
            @SerializedName(value = "amount")
            private int amountX;
            private int count;

            /**
             * Gson maps the JSON key "type" to this field, which is separate from the outer
             * product's type.
             */
            @SerializedName(value = "type")
            private int typeX;

            public int getAmountX() {
                return amountX;
            }

            public int getCount() {
                return count;
            }

            public int getTypeX() {
                return typeX;
            }

            public void setAmountX(int amountX) {
                this.amountX = amountX;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setTypeX(int typeX) {
                this.typeX = typeX;
            }
        }
    }
}
