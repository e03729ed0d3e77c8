package app.vip;

/**
 * Told the membership state once the server has answered the member-detail request.
 */
public interface VipStatusListener {
    void onVipResult(boolean isVip);
}
