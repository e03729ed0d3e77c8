package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

/**
 * Debug aid of BaseSplashApplication (debug or reporting builds only): notes the network
 * connection the app starts on, so that a report tells which network a session ran on.
 */
public final class ServiceHooker {

    private static final String TAG = "ServiceHooker";

    private ServiceHooker() {
    }

    /**
     * Only logs, once; it registers no callback and changes nothing.
     */
    public static void installConnectionInfoHook(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        // With no ConnectivityManager or no active network this logs "none". The capabilities are
        // printed as their string form.
        Log.i(TAG, "connection at start: " + (network == null ? "none" : manager.getNetworkCapabilities(network)));
    }
}
