/*
 * Static helpers for IQfqNetworkService.IQfqNetworkCallback covering extended response, error and
 * finish; each body is empty, so calling them has no effect.
 */
package app.network;

import org.json.JSONObject;

import vch.qqf.common.service.IQfqNetworkService;

public final class NetworkCallbackDefaults {
    public static void onExtResponse(IQfqNetworkService.IQfqNetworkCallback callback, JSONObject response) {
    }

    public static void onError(IQfqNetworkService.IQfqNetworkCallback callback, String message) {
    }

    public static void onFinish(IQfqNetworkService.IQfqNetworkCallback callback, boolean ok) {
    }
}
