package com.appkit.main.model;

import java.util.Map;

/**
 * The app's remote configuration as far as the identify functions read it: for each function key
 * (plantFunction, carFunction, countFunction...) whether its ad gate is on and which ad form it uses.
 */
public class AppConfig {
    private Map<String, AdFunctionBean> adConfig;

    /**
     * Can be null. Callers must check it, and a function key missing from the map has no bean.
     */
    public Map<String, AdFunctionBean> getAdConfig() {
        return adConfig;
    }

    /** The ad gate of one function: on or off, and the ad form ("fullscreen", else reward). */
    public static class AdFunctionBean {
        /**
         * False unless the config sets it, so a gate without this field counts as off.
         */
        private boolean onOff;
        private String adType;

        public boolean isOnOff() {
            return onOff;
        }

        public String getAdType() {
            return adType;
        }
    }
}
