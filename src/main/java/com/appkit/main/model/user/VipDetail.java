package com.appkit.main.model.user;

/**
 * The server's answer to pay/pay-user-detail: whether the user is a member, how many seconds the
 * membership stays valid and until when (text).
 */
public class VipDetail {
    private boolean isVip;
    private long validTime;
    /**
     * Text only. validTime is the numeric value to compare against.
     */
    private String vipTime;

    public boolean isVip() {
        return isVip;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getVipTime() {
        return vipTime;
    }
}
