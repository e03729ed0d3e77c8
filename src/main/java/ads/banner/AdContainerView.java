/*
 * A FrameLayout subclass that adds no behavior of its own: each of its four constructors passes
 * its arguments unchanged to the matching FrameLayout constructor, so it can be built from code or
 * inflated from XML with or without a default style.
 */
package ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

/**
 * 广告容器布局
 */
public class AdContainerView extends FrameLayout {

    public AdContainerView(@NonNull @Nullable2 Context context) {
        super(context);
    }

    public AdContainerView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainerView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdContainerView(@NonNull @Nullable2 Context context, @Nullable @BundleTag AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
