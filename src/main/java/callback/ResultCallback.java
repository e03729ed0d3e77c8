package callback;

/** The result text of an ad flow (a custom ad's outcome). */
public interface ResultCallback {
    /**
     * The outcome text exactly as the ad flow hands it over.
     */
    void onResult(String result);
}
