package app.util5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the active network's kind and link details into a report. */
public final class NetworkTypeProbe {
    private NetworkTypeProbe() {
    }

    /**
     * Writes "network" as "wifi", "cellular", "other" or "none", plus "interface" when the link
     * names one.
     */
    public static void putLinkProperties(Context context, JSONObject json) {
        if (context == null || json == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        try {
            // With no active network only "none" is written.
            if (network == null) {
                json.put("network", "none");
                return;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            // Missing capabilities, or a transport that is neither Wi-Fi nor cellular, leave
            // "other".
            String kind = "other";
            // Wi-Fi is checked first, so a network with both transports counts as "wifi".
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                kind = "wifi";
            } else if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                kind = "cellular";
            }
            json.put("network", kind);
            LinkProperties link = cm.getLinkProperties(network);
            if (link != null && link.getInterfaceName() != null) {
                json.put("interface", link.getInterfaceName());
            }
        } catch (JSONException ignored) {
        }
    }
}
