package feed;

/** Hears the result of a reward pop-up: the button's message, or "" when it was closed. */
public interface EventReporter {
    /**
     * The only callback, so both closing and button presses arrive here.
     */
    void onResult(String result);
}
