/*
 * Stand-in for com.maning.mlkitscanner.scan.model.MNScanConfig (MNMLKitScanner, a camera QR/barcode
 * scanner library that isn't served): the scan screen's settings, built with the library's Builder
 * whose setters the app calls by their shipped (obfuscated) names.
 */
package com.maning.mlkitscanner.scan.model;

import java.io.Serializable;

public class MNScanConfig implements Serializable {
    private boolean showBeep;
    private String scanHintText;
    private int scanHintTextSize;
    private String scanHintTextColor;
    private boolean fullScreenScan;

    public boolean isShowBeep() {
        return showBeep;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public int getScanHintTextSize() {
        return scanHintTextSize;
    }

    public String getScanHintTextColor() {
        return scanHintTextColor;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        /** Beep on a result. */
        public Builder ᰙ(boolean showBeep) {
            config.showBeep = showBeep;
            return this;
        }

        /** The hint shown under the scan frame. */
        public Builder 䂅(String text) {
            config.scanHintText = text;
            return this;
        }

        /** The hint's text size (sp). */
        public Builder ᅍ(int size) {
            config.scanHintTextSize = size;
            return this;
        }

        /** The hint's colour (#rrggbb). */
        public Builder 㫜(String colour) {
            config.scanHintTextColor = colour;
            return this;
        }

        /** Scan the whole preview rather than the frame. */
        public Builder ἧ(boolean fullScreen) {
            config.fullScreenScan = fullScreen;
            return this;
        }

        /** Builds the config. */
        public MNScanConfig 㹶() {
            return config;
        }
    }
}
