package app.model2;

/** The user's balances that the back end sends along with an answer ("ext"): coins and cash. */
public class UserSession {
    private int coin;
    private double cash;

    public int getCoin() {
        return coin;
    }

    public double getCash() {
        return cash;
    }
}
