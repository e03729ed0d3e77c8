package listener;

/**
 * Single-method callback that delivers one int through onResult.
 */
public interface ItemClickListener {
    void onResult(int value);
}
