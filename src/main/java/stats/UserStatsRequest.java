package stats;

import sdk.core.UserModels;

/**
 * The user block ("ext") of the home's splash answer, handed to the stats service: a user status
 * whose coins and balance are the block's coin and cash, with the block's other fields kept.
 */
public class UserStatsRequest extends UserModels.UserStatus {
    public final long systime;
    public final long ts;
    public final String token;
    public final int ltype;
    public final String uid;
    public final int sc;
    public final int coin;
    public final int today;
    public final double cash;

    /**
     * coin and cash are also copied into coins and balance, so readers of UserStatus see them;
     * level and ratio stay 0.
     */
    public UserStatsRequest(long systime, long ts, String token, int ltype, String uid, int sc, int coin,
                            int today, double cash) {
        this.systime = systime;
        this.ts = ts;
        this.token = token;
        this.ltype = ltype;
        this.uid = uid;
        this.sc = sc;
        this.coin = coin;
        this.today = today;
        this.cash = cash;
        // For example coin 120 and cash 3.5 give coins 120 and balance 3.5.
        this.coins = coin;
        this.balance = cash;
    }
}
