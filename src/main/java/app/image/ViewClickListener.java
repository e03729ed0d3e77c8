/*
 * Single-method listener notified with the view that was clicked.
 */
package app.image;

import android.view.View;

public interface ViewClickListener {
    void onViewClicked(View view);
}
