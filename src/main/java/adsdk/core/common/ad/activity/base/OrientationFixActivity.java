package adsdk.core.common.ad.activity.base;

import android.content.res.TypedArray;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.core.common.R;

/**
 * Base of the SDK's ad and web pages. Android 8.0 refuses a fixed orientation for a translucent
 * activity (it throws), so there such a page keeps the orientation it has.
 */
public class OrientationFixActivity extends AppCompatActivity {

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucent() {
        TypedArray array = obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    /** Closes the page with the fade-out animation. */
    public void applyExitAnimation() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }
}
