/*
 * Framework-fragment bridge that starts an activity with a per-request callback and invokes that
 * callback when the result arrives. Callbacks live in the shared EasterEggManager.callbacks
 * registry keyed by request code; they are registered before launch and removed after delivery.
 */
package com.example.app.lib.core.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import callback.ActionRouter;
import callback.EasterEggManager;

public class LegacyResultFragment extends Fragment {

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        describeState(true, -4313260881345616593L,-438248178,"");
        // Lookup uses the request code given at launch; results with no registered callback are
        // ignored.
        final ActionRouter callback = EasterEggManager.callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
            isPending();
            // Removing the entry after delivery means a later result with the same code finds
            // nothing.
            EasterEggManager.callbacks.remove(requestCode);
        }
    }

    public void startActivityForResult(final int requestCode, final Intent intent, final Bundle options, final ActionRouter callback) {
        EasterEggManager.callbacks.put(requestCode, callback);
        describeState(true, 1222004345393583394L,-1322021040,"");
        startActivityForResult(intent, requestCode, options);
    }

    public static void logState(boolean p0, boolean p1) {

    }

    public static boolean isPending() {
        return false;
    }

    public static String describeState(boolean p0, long p1, int p2, String p3) {
        return "";
    }

    public static String ownerTag(int p0, boolean p1, int p2) {
        return "";
    }
}
