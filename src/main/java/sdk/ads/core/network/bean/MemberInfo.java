/*
 * Serializable holder for a member's id, coin count, registration time and new-member flag, filled
 * by setters and read by getters. logAudit returns a fixed double and alters no field.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;
import java.util.Date;

public class MemberInfo implements Serializable {

    private String id;

    private int coin;
    /**
     * 注册时间
     */
    private Date registTime;

    private boolean isNewMember;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public Date getRegistTime() {
        return registTime;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        logAudit(false, "uusqhgptrf", true);
    }

    public void setId(String id) {
        this.id = id;
        logAudit(true, "xeckds", true);
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
    }

    /**
     * Keeps the caller's Date object itself, so later mutation of that Date shows through
     * getRegistTime.
     */
    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
        logAudit(false, "xvjtu", false);
    }

    public static double logAudit(boolean first, String tag, boolean second) {
        return 0.1480511017167352;
    }
}
