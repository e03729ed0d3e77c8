/*
 * A full-screen dimmed overlay that shows a title and a description over an Activity's content
 * view and removes itself when tapped. show() adds at most one instance, which it finds again by a
 * fixed tag, and dismiss() removes it by the same tag. setTips only stores the texts, and they are
 * copied into the inflated TextViews in onAttachedToWindow, so they must be set before the view is
 * added.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.R;

public class PermissionTipView extends LinearLayout {
    private String title;
    private String desc;

    public PermissionTipView(Context context) {
        this(context, null);
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PermissionTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(getContext()).inflate(R.layout.pub_audit_4_view_permission_tip, this);
        setOnClickListener(v -> dismissOnTap(v));
    }

    /**
     * Removal needs the Activity's content container, so if the view was built with a non-Activity
     * context the tap does nothing.
     */
    private void dismissOnTap(View v) {
        if (getContext() instanceof Activity) {
            ((ViewGroup) (((Activity) getContext())).findViewById(android.R.id.content)).removeView(this);
        }
    }

    public static void show(Activity activity, String title, String msg) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Only one tip overlay at a time, found by its tag
        if (content.findViewWithTag("canyd8") instanceof PermissionTipView) {
            return;
        }
        // The tag is set before addView, so a second show() call finds this instance and returns.
        PermissionTipView v = new PermissionTipView(activity);
        v.setTag("canyd8");
        v.setTips(title, msg);
        content.addView(v);
    }

    public static void dismiss(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This uses the same tag as show(), so it finds only an overlay that show() added.
        View v = content.findViewWithTag("canyd8");
        if (v != null) {
            content.removeView(v);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Dim the screen behind the tip
        canvas.drawColor(Color.parseColor("#90000000"));
        // The dim fill is drawn first so that the inflated children render on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The texts are applied here rather than in setTips. Calling setTips after the view is
        // attached therefore changes nothing on screen until the view is detached and attached
        // again.
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
    }

    public void setTips(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
