package listener;

/**
 * Reports the position of the item picked in a selection list (TransformCameraSelectAdapter).
 */
public interface AdResult {
    /**
     * Called with the position of the picked item in the adapter's list.
     */
    void onSelect(int position);
}
