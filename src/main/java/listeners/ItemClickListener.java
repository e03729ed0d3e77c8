package listeners;

/**
 * 列表条目点击回调：交回被点击的条目和它的位置。
 */
public interface ItemClickListener<T> {

    /**
     * Called once per click; position is where the clicked item sits in the list.
     */
    void onItemClick(T item, int position);
}
