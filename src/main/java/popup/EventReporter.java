package popup;

/** Hears why a reward pop-up closed. */
public interface EventReporter {
    /**
     * Receives the close reason as text.
     */
    void onResult(String reason);
}
