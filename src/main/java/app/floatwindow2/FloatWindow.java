/*
 * Contract for a floating view that is added once, moved between activities' content layouts, kept
 * off a recorded feedback page, and given a click listener.
 */
package app.floatwindow2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface FloatWindow {
    void add2(Context context);
    void attach2(Activity activity);
    void detach2(Activity activity);
    void onPageDestroyed(Activity activity);
    void recordFeedbackActivity(Activity activity);
    void remove();
    void setClickListener(View.OnClickListener listener);
}
