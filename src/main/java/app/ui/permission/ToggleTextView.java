/*
 * A text label with two looks, enabled and disabled, each made of a background drawable and a text
 * color, switched by setStateAndText. It starts disabled, which matches selected being false.
 */
package app.ui.permission;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.R;

public class ToggleTextView extends AppCompatTextView {
    @DrawableRes
    private int disabledBackgroundRes = R.drawable.pub_audit_4_file_scan_manager_btn_optimize_disable_bg;
    @DrawableRes
    private int enabledBackgroundRes = R.drawable.pub_audit_4_file_scan_manager_btn_optimize_enable_bg;
    /**
     * ARGB colors: opaque gray for the disabled state and opaque white for the enabled state.
     */
    private int disabledTextColor = 0xff848484;
    private int enabledTextColor = 0xffffffff;
    private boolean selected = false;

    public ToggleTextView(Context context) {
        this(context, null);
    }

    public ToggleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(disabledBackgroundRes);
        setTextColor(disabledTextColor);
    }

    /**
     * Always sets the text but restyles only when the state changes. For example, from the start,
     * (true, "Go") applies the enabled background and white text, and a following (true, "Again")
     * only replaces the text.
     */
    public void setStateAndText(boolean select, CharSequence text) {
        // Only restyle when the state actually changes
        if (selected == select) {
            setText(text);
            return;
        }
        selected = select;
        if (select) {
            setBackgroundResource(enabledBackgroundRes);
            setTextColor(enabledTextColor);
        } else {
            setBackgroundResource(disabledBackgroundRes);
            setTextColor(disabledTextColor);
        }
        setText(text);
    }
}
