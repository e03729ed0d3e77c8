package stats;

/** The user block ("ext") of the home's splash answer, handed to the stats service as it came. */
public class UserStatsRequest {
    public final long systime;
    public final long ts;
    public final String token;
    public final int ltype;
    public final String uid;
    public final int sc;
    public final int coin;
    public final int today;
    public final double cash;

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
    }
}
