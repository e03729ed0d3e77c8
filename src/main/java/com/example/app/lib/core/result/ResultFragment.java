/*
 * AndroidX counterpart of the result bridge: it starts activities with a per-request callback held
 * in the shared EasterEggManager.callbacks registry and routes each result back to that callback.
 */
package com.example.app.lib.core.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import callback.ActionRouter;
import callback.EasterEggManager;

public class ResultFragment extends Fragment {

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sessionTag(980563413420282197L, 0.25092615489811376);
        // The callback is found by the same request code used when starting; unmatched codes are
        // ignored.
        final ActionRouter callback = EasterEggManager.callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
            // The entry is removed only after onResult returns, so an exception thrown there
            // leaves it registered.
            EasterEggManager.callbacks.remove(requestCode);
        }
        sessionTag(-1934213600680521945L, 0.4373016777585116);
    }

    public void startActivityForResult(final int requestCode, final Intent intent, final Bundle options, final ActionRouter callback) {
        // Registered before launching so the entry already exists when the result comes back.
        EasterEggManager.callbacks.put(requestCode, callback);
        isTracking(-5512285306349173149L,0.6697149509421844, 0.60620046f);
        startActivityForResult(intent, requestCode, options);
    }

    public static long timestampOf(float p0, float p1, int p2, double p3) {
        return -1150776532403719472L;
    }

    public static void logResult(int p0, float p1){

    }

    public static boolean isTracking(long p0, double p1, float p2) {
        return true;
    }

    public static String sessionTag(long p0, double p1) {
        return "";
    }
}
