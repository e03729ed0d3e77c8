package app.util5;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/** Puts the device's environment (screen, locale, time zone, OS) into a report. */
public final class EnvironmentProbe {
    private EnvironmentProbe() {
    }

    /**
     * A null json does nothing. A null context only drops the screen fields.
     */
    public static void putDeviceInfo(Context context, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON error stops the remaining puts; keys written before it stay.
        try {
            if (context != null) {
                DisplayMetrics m = context.getResources().getDisplayMetrics();
                json.put("screenWidth", m.widthPixels);
                json.put("screenHeight", m.heightPixels);
                json.put("density", m.density);
            }
            json.put("locale", Locale.getDefault().toString());
            json.put("timeZone", TimeZone.getDefault().getID());
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("manufacturer", Build.MANUFACTURER);
        } catch (JSONException ignored) {
        }
    }
}
