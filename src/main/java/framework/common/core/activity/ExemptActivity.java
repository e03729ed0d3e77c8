package framework.common.core.activity;

import android.app.Activity;

/**
 * A screen exempt from the splash: BaseSplashApplication puts it on the splash whitelist, so
 * coming back to it from the background shows no splash ad.
 */
public class ExemptActivity extends Activity {
}
