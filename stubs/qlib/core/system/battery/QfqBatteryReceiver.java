/*
 * Stand-in for the QFQ SDK's battery broadcast receiver (qlib.core.system.battery), which is not
 * served. Like the SDK's receiver, it hands every broadcast it gets to the app's battery manager,
 * app.mireria.MireRiaManager.getInstance().dispatchIntent(intent); the manager is looked up by name
 * because this stand-in is built apart from the app's sources.
 */
package qlib.core.system.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QfqBatteryReceiver extends BroadcastReceiver {
    private static final String MANAGER = "app.mireria.MireRiaManager";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Class<?> manager = Class.forName(MANAGER);
            Object instance = manager.getMethod("getInstance").invoke(null);
            manager.getMethod("dispatchIntent", Intent.class).invoke(instance, intent);
        } catch (ReflectiveOperationException e) {
            // No battery manager in this build: the broadcast goes unheard, as with no receiver
        }
    }
}
