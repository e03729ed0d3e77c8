/*
 * Defines a callback that receives the old and new item lists of a changed list.
 */
package ui.list;

import androidx.annotation.NonNull;

import java.util.List;

public interface CurrentListListener<T> {

    void onCurrentListChanged(@NonNull List<T> oldItems, @NonNull List<T> newItems);
}
