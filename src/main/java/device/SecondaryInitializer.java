package device;

import android.app.Application;
import android.content.Context;

import app.device2.AppInitializer;

/**
 * The start-up work that may run only after the user has accepted the privacy terms (the ad SDKs).
 * AppContextHolder runs it at start when the terms were accepted before; the launcher runs the
 * same through AppInitializer right after the user accepts them.
 */
public final class SecondaryInitializer {

    private SecondaryInitializer() {
    }

    public static void initialize(Context context) {
        // Any context works, an activity included, because the application context is what gets
        // cast to Application.
        AppInitializer.initialize((Application) context.getApplicationContext());
    }
}
