/*
 * Inflates a toolbar layout into this LinearLayout: the layout named by the android:layout
 * attribute, or pub_toolbar_view by default. It then copies android:text, textColor, textSize and
 * textStyle from the XML attributes onto the title TextView with id toolbar_title. The public
 * helpers look up an inner Toolbar by id and set its menu and navigation button. When there is no
 * such Toolbar, they fall back to a plain back view with id iv_page_back.
 */
package widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.base.R;

public class ToolbarView extends LinearLayout {
    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout id is read from the android namespace attribute, so a custom layout only
        // needs to contain the ids used below.
        int layout = attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                "layout", R.layout.pub_toolbar_view) : R.layout.pub_toolbar_view;

        LayoutInflater.from(getContext()).inflate(layout, this);
        TextView titleTv = getTitleTv();

        if (titleTv != null && attrs != null) {
            // A string resource id is preferred, and -1 marks it as absent. Otherwise the raw
            // string value is used, which may be null if the attribute is not set.
            int text = attrs.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res/android", "text", -1);
            if (text != -1) {
                titleTv.setText(text);
            } else {
                titleTv.setText(attrs.getAttributeValue(
                        "http://schemas.android.com/apk/res/android", "text"));
            }

            // int类型，颜色值
            int textColor = attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android", "textColor", -1);
            // -1 means not set, but it is also the value of opaque white (0xFFFFFFFF), so that
            // literal colour falls through to the resource lookup.
            if (textColor != -1) {
                titleTv.setTextColor(textColor);
            } else {
                // 颜色资源
                textColor = attrs.getAttributeResourceValue(
                        "http://schemas.android.com/apk/res/android", "textColor", -1);
                if (textColor != -1) {
                    titleTv.setTextColor(context.getColor(textColor));
                }
            }

            // dimension类型，文字大小
            int textSize;
            // textSize goes through obtainStyledAttributes so that dimension units such as sp or
            // dp are converted to pixels. recycle() must follow once the value has been read.
            TypedArray sp = context.obtainStyledAttributes(attrs,
                    R.styleable.pub_round_view,
                    defStyleAttr, 0);
            textSize = sp.getDimensionPixelSize(
                    R.styleable.pub_round_view_android_textSize, -1);
            sp.recycle();
            if (textSize != -1) {
                // The value is already in pixels, so pixel units are used here to avoid scaling it
                // twice.
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // int类型，文字样式
            int textStyle = attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android", "textStyle", -1);
            if (textStyle != -1) {
                // A null typeface applies the style flags to the default typeface.
                titleTv.setTypeface(null, textStyle);
            }
        }
    }

    public TextView getTitleTv() {
        return findViewById(R.id.toolbar_title);
    }

    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int menuRes){
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
            // A menuRes of 0 sets only the listener. Any nonzero id is inflated into the Toolbar's
            // existing menu.
            if (menuRes != 0) {
                toolbar.inflateMenu(menuRes);
            }
        }

    }

    public void setBackButton(@DrawableRes int iconRes, OnClickListener listener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconRes);
            toolbar.setNavigationOnClickListener(listener);
        } else {
            // If there is no Toolbar, the fallback back view is shown and given the listener; the
            // icon argument is not used in this branch.
            View backView = findViewById(R.id.iv_page_back);
            if (backView != null) {
                backView.setVisibility(VISIBLE);
                backView.setOnClickListener(listener);
            }
        }
    }

    public void clearBackButton() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            View backView = findViewById(R.id.iv_page_back);
            if (backView != null) {
                // INVISIBLE keeps the view's space in the layout, and its click listener stays
                // attached.
                backView.setVisibility(INVISIBLE);
            }
        }
    }
}
