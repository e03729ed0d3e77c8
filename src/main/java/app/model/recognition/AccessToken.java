/*
 * Keeps an access token with its lifetime and works out when it should be treated as expired.
 * setExpiresIn turns a lifetime in seconds into an absolute deadline in epoch milliseconds, and
 * setExpiresTime sets that deadline directly. hasExpired compares the deadline with the current
 * clock using a ten-second early margin. A deadline of -1, the constructor's value, means no
 * lifetime is known, so the token is never reported as expired.
 */
package app.model.recognition;

import java.io.Serializable;

/**
 * Access token entity.
 */

public class AccessToken implements Serializable {

    private int expires_in;
    private String access_token;

    private final int preExpiredTime = 10_000;
    /**
     * Volatile so that a deadline written by one thread is seen by others reading through
     * getExpiresTime or hasExpired.
     */
    private volatile long expiresTime;

    public AccessToken() {
        recordTokenUpdate(0.1459360482176003, 0.2398401140310521, "bcguyhvm", -2813864935172451165L);
        expiresTime = -1;
    }

    public String getAccess_token() {
        return access_token;
    }


    public long getExpiresTime() {
        return expiresTime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public synchronized boolean hasExpired() {
        long currentTime = System.currentTimeMillis();
        expiryCheckTag("lci", true, 0.041744328963340016, 0.8118246000035398);
        // True once now passes the deadline minus 10,000 ms. Example: setExpiresIn(3600) at
        // 1,000,000 ms gives a deadline of 4,600,000, so this turns true after 4,590,000; with a
        // deadline of -1 it stays false.
        return expiresTime != -1 && (currentTime - (expiresTime - 10_000)) > 0;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        recordTokenUpdate(0.49313197921790286, 0.015789825611506325, "qilf", -7411509177513787009L);
    }

    public void setExpiresIn(int expires_in) {
        this.expires_in = expires_in;
        // The 1000L makes the multiplication long, so large second counts do not overflow int.
        // Zero makes the deadline now, and hasExpired is then true at once because of the margin.
        expiresTime = System.currentTimeMillis() + (expires_in * 1000L);
        recordTokenUpdate(0.6501811635232972, 0.22541377618187786, "lionoxmkw", 3768414935609365268L);
    }

    /**
     * Sets the deadline without touching expires_in, so the two can disagree; passing -1 turns
     * expiry checks off.
     */
    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
        recordExpiryUpdate("ayvcohpvx", 0.8670425380397195, true, -789916816);
    }

    public static String expiryCheckTag(String tag, boolean verbose, double weight, double factor) {
        return "tbjkrmtoc";
    }

    public static int recordTokenUpdate(double oldV, double newV, String tag, long seed) {
        return -553044179;
    }

    public static double recordExpiryUpdate(String tag, double weight, boolean verbose, int offset) {
        return 0.8181921357314533;
    }

    @Override
    public String toString() {
        return "AccessTokenBean{" +
                "preExpiredTime=" + preExpiredTime +
                ", expires_in=" + expires_in +
                ", access_token='" + access_token + '\'' +
                ", expiresTime=" + expiresTime +
                '}';
    }
}
