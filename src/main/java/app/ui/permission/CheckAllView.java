/*
 * A header row with a title and a check image that switches between a selected and an unselected
 * mipmap on each tap, then reports the new state to one registered OnTabCheckedListener. Taps pass
 * through QfqFunctionUtil.throttle before notifyChecked runs toggleChecked and then the listener,
 * so the listener always sees the state after the flip. The checked flag starts false. Calling
 * toggleChecked directly changes the flag and the image without notifying the listener.
 */
package app.ui.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckAllView extends LinearLayout {

    /**
     * This is the value isChecked returns, and toggleChecked is the only method that writes it.
     */
    private boolean checked;
    private OnTabCheckedListener listener;
    private ImageView checkImage;

    public CheckAllView(@NonNull Context context) {
        this(context, null);
    }

    public CheckAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CheckAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout and title text may be overridden through android:layout and android:text
        int layoutRes = attrs == null ? R.layout.pub_audit_4_view_tab_check_all
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", R.layout.pub_audit_4_view_tab_check_all);
        // The layout is inflated into this view itself, so any layout given through android:layout
        // must contain an iv_all view, because its click listener is set below without a null
        // check.
        LayoutInflater.from(getContext()).inflate(layoutRes, this);
        TextView textView = findViewById(R.id.tv_title);
        if (textView != null && attrs != null) {
            // A -1 result means the attribute is either a literal or absent. For example,
            // @string/x is set by its resource id, while android:text="All" falls through to
            // getAttributeValue.
            int resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            if (resourceId != -1) {
                textView.setText(resourceId);
            } else {
                textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
        }
        checkImage = findViewById(R.id.iv_all);
        checkImage.setOnClickListener(v -> onCheckClicked(v));
    }

    private void onCheckClicked(View v) {
        // The toggle is handed to QfqFunctionUtil.throttle keyed on checkImage with 300L, so it
        // runs only when that helper calls the callback, not on every raw click.
        QfqFunctionUtil.throttle(checkImage, () -> notifyChecked(), 300L);
    }

    private void notifyChecked() {
        toggleChecked();
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    public void setOnTabCheckedListener(OnTabCheckedListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        TextView textView = findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Flips the flag and swaps the image, so going from false to true shows the selected mipmap.
     * It does not call the listener, so code that toggles programmatically must act on the new
     * state itself.
     */
    public void toggleChecked() {
        checked = !checked;
        checkImage.setImageResource(checked ? R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_selected : R.mipmap.pub_audit_4_file_scan_manager_checkbox_btn_unselected);
    }

    public interface OnTabCheckedListener {
        public void onCheckedChanged(boolean isChecked);
    }
}
