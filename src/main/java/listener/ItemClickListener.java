package listener;

/**
 * Single-method callback that delivers the clicked item's int value through onItemClick.
 */
public interface ItemClickListener {
    void onItemClick(int value);
}
