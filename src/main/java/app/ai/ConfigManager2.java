/*
 * Sends location and weather queries as POST requests to the base URL from AccountManager, each to
 * its own path, and passes the JSON reply straight to the caller's JsonCallback. The class holds
 * no state, and the single instance comes from the nested holder.
 */
package app.ai;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;
import app.util3.RequestBuilder;

public class ConfigManager2 {

    private static final String TAG = "lpnshvf1";

    public static ConfigManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The keyword is sent as "locationname" to the fuzzy-query path; an empty keyword is passed on
     * unchanged.
     */
    public void queryLocation(String keyword, ApiCallback.JsonCallback jsonCallback) {
        RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "lucky-draw/fuzzy-query")
                .addParam("locationname", keyword)
                .send(jsonCallback);
    }

    /**
     * Sends a request with no parameters; the reply goes to the callback unchanged.
     */
    public void queryHotTopicCities(ApiCallback.JsonCallback jsonCallback) {
        RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "weather-forecast-contoller/hot-topic-city")
                .send(jsonCallback);
    }

    /**
     * The arguments map to dotted keys such as "addressInput.area" and "gpsInput.lat". The method
     * takes lat before lng, but lng is added to the request first. Both arrive as strings, so
     * callers must format them.
     */
    public void queryWeatherIndex(String locationId, String locationName, String addressArea, String lat, String lng, ApiCallback.JsonCallback jsonCallback) {
        RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "weather-forecast-contoller/index2")
                .addParam("locationId", locationId)
                .addParam("locationName", locationName)
                .addParam("addressInput.area", addressArea)
                .addParam("gpsInput.lng", lng)
                .addParam("gpsInput.lat", lat)
                .send(jsonCallback);
    }

    private ConfigManager2() {
    }

    public static class InstanceHolder {
        private static ConfigManager2 instance = new ConfigManager2();

        private InstanceHolder() {
        }

        public static ConfigManager2 getInstance() {
            return instance;
        }

    }
}
