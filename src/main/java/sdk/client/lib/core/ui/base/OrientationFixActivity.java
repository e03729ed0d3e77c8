package sdk.client.lib.core.ui.base;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ad SDK's pages (browser, ad and web pages). Android 8.0 refuses a fixed orientation
 * for a translucent page (it throws "Only fullscreen opaque activities can request orientation"),
 * so there a translucent page keeps the orientation it has; applyExitAnimation slides a closing page out.
 */
public class OrientationFixActivity extends AppCompatActivity {

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only API 26 exactly; 27 and later take the request as usual.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucent() {
        // Read from the current theme; an unset attribute counts as opaque.
        android.content.res.TypedArray array = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = array.getBoolean(0, false);
        array.recycle();
        return translucent;
    }

    /** The closing page's transition: the previous page fades in as this one slides out. */
    public void applyExitAnimation() {
        // overridePendingTransition affects only the transition right after finish() or
        // startActivity, so call it there.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
