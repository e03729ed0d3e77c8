/*
 * A title-and-info row whose layout and two texts can come from android:layout, android:text and
 * android:hint, with taps on the title forwarded to a replaceable click listener. The constructor
 * wires the title through QfqFunctionUtil.setClickEvent to onTitleClicked, which reads
 * titleClickListener at click time, so setOnTitleClickListener takes effect without rewiring.
 * setInfo fills both texts in code and installs another click event that calls the listener passed
 * to it.
 */
package app.ui.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import app.ui.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TitleInfoView extends LinearLayout {
    private View.OnClickListener titleClickListener;
    /**
     * This namespace is used to read android: attributes and must be assigned before
     * applyAttributeText runs, because that method depends on it.
     */
    private String androidNamespace;

    public TitleInfoView(Context context) {
        this(context, null);
    }

    public TitleInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        androidNamespace = "http://schemas.android.com/apk/res/android";
        // Falls back to the default layout when there are no attributes or no android:layout
        // value. A custom layout needs tv_title and tv_info for the texts to appear.
        int layoutRes = attrs == null ? R.layout.pub_audit_4_view_file_permission_tips
                : attrs.getAttributeResourceValue(androidNamespace, "layout", R.layout.pub_audit_4_view_file_permission_tips);
        LayoutInflater.from(getContext()).inflate(layoutRes, this);
        applyAttributeText(R.id.tv_title, attrs, "text");
        // The android:hint value is reused as the text of tv_info, not shown as a TextView hint.
        applyAttributeText(R.id.tv_info, attrs, "hint");
        TextView textView = findViewById(R.id.tv_title);
        QfqFunctionUtil.setClickEvent(textView, () -> onTitleClicked(textView));
    }

    private void onTitleClicked(TextView textView) {
        if (titleClickListener != null) {
            titleClickListener.onClick(textView);
        }
    }

    // Fills the view's text from an android: attribute, either a string resource or a literal
    private void applyAttributeText(@IdRes int viewId, AttributeSet attrs, String attr) {
        TextView textView = findViewById(viewId);
        if (textView != null && attrs != null) {
            // The resource lookup comes first, so @string/x is set by its id. A literal such as
            // "Files" returns -1 and is read as a raw string.
            int resourceId = attrs.getAttributeResourceValue(androidNamespace, attr, -1);
            if (resourceId != -1) {
                textView.setText(resourceId);
            } else {
                textView.setText(attrs.getAttributeValue(androidNamespace, attr));
            }
        }
    }

    /**
     * Both views are dereferenced without null checks, so the layout in use must contain tv_title
     * and tv_info.
     */
    public void setInfo(CharSequence title, CharSequence info, View.OnClickListener listener) {
        TextView textTitle = findViewById(R.id.tv_title);
        TextView textInfo = findViewById(R.id.tv_info);
        titleClickListener = listener;
        textTitle.setText(title);
        textInfo.setText(info);
        // This handler calls the listener captured here, not titleClickListener.
        QfqFunctionUtil.setClickEvent(textTitle, () -> {
            if (listener != null) {
                listener.onClick(textTitle);
            }
        });
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleClickListener = listener;
    }
}
