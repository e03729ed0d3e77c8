/*
 * Callback that receives an Android Intent to act on.
 */
package app.intent.util;

import android.content.Intent;

public interface IntentListener {
    void handleIntent(Intent intent);
}
