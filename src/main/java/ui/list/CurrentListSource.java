/*
 * Lets a CurrentListListener register to hear about changes to a source's current list.
 */
package ui.list;

import androidx.annotation.NonNull;

public interface CurrentListSource<T> {

    void addListener(@NonNull CurrentListListener<T> listener);
}
