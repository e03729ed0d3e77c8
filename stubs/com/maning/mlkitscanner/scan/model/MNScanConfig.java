/*
 * Stand-in for com.maning.mlkitscanner.scan.model.MNScanConfig (MNMLKitScanner, a camera QR/barcode
 * scanner library that isn't served): the scan screen's settings, built with the library's Builder
 * whose setters the app calls by their shipped (obfuscated) names.
 */
package com.maning.mlkitscanner.scan.model;

import java.io.Serializable;

public class MNScanConfig implements Serializable {
    private String scanHintText;
    private int scanHintTextSize;

    public String getScanHintText() {
        return scanHintText;
    }

    public int getScanHintTextSize() {
        return scanHintTextSize;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        /** Beep on a result (the scan screen here has no sound). */
        public Builder ᰙ(boolean showBeep) {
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

        /** The hint's colour (#rrggbb; the scan screen here keeps its own). */
        public Builder 㫜(String colour) {
            return this;
        }

        /** Scan the whole preview rather than the frame (the scan screen here decodes whole pictures). */
        public Builder ἧ(boolean fullScreen) {
            return this;
        }

        /** Builds the config. */
        public MNScanConfig 㹶() {
            return config;
        }
    }
}
