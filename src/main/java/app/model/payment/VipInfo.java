/*
 * Membership status read from JSON, holding a remaining-value field, an expiry time string and a
 * VIP flag. getFormatVipTime reparses the stored time string into a display format and returns
 * null whenever the string is missing or cannot be parsed.
 */
package app.model.payment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class VipInfo implements Serializable {

    /**
     * Gson fills this from the JSON key "surplus"; no unit is applied in this class.
     */
    @SerializedName(value = "surplus")
    private long validTime;
    private String vipTime;
    /**
     * Gson maps the JSON key "isvip" to this flag.
     */
    @SerializedName(value = "isvip")
    private boolean isVip;

    public String getFormatVipTime() {
        // A null or empty time string returns null before any parsing.
        if (StringUtils.isEmpty(vipTime)) {
            return null;
        }
        try {
            // The pattern carries no zone, so the text is read in the default time zone; a new
            // formatter is made on each call because SimpleDateFormat instances are not
            // thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Parsing starts at the beginning and may ignore trailing text, but input that does
            // not match the pattern at the start throws.
            Date date = format.parse(vipTime);
            if (date != null) {
                long time = date.getTime();
                // The parsed instant is rewritten with dots in the date part and a space instead
                // of the 'T'.
                return TimeUtils.millis2String(time, "yyyy.MM.dd HH:mm:ss");
            }
        } catch (Exception e) {
            // A parse failure is only printed, and control falls through to return null.
            e.printStackTrace();
        }

        return null;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    @Override
    public String toString() {
        return "MemberInfoBean{" +
                "vipTime='" + vipTime + '\'' +
                ", isVip=" + isVip +
                ", validTime=" + validTime +
                '}';
    }
}
