package app.webbridge;

/** The answer that a page's bridge call waits for: the data is handed back to the page's callback. */
public interface Callback {
    /**
     * data is "" when the bridged method returned null.
     */
    void onCallback(String data);
}
