package app.model2;

/**
 * The user's session state that the back end sends along with an answer ("ext"): server time,
 * token, user id and the balances (coins, today's coins, cash).
 */
public class UserSession {
    /**
     * Filled from the answer's JSON by field name. There are no setters, so the values are
     * read-only after parsing.
     */
    private long systime;
    private long ts;
    private String token;
    private int ltype;
    /**
     * The user id is kept as text, not as a number.
     */
    private String uid;
    private int sc;
    /**
     * Coins are whole numbers, while cash is a double.
     */
    private int coin;
    private int today;
    private double cash;

    public long getSystime() {
        return systime;
    }

    public long getTs() {
        return ts;
    }

    public String getToken() {
        return token;
    }

    public int getLtype() {
        return ltype;
    }

    public String getUid() {
        return uid;
    }

    public int getSc() {
        return sc;
    }

    public int getCoin() {
        return coin;
    }

    public int getToday() {
        return today;
    }

    public double getCash() {
        return cash;
    }
}
