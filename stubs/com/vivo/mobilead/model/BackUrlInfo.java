// Stand-in for the vivo ad SDK com.vivo.mobilead.model.BackUrlInfo: the back link shown on an ad page.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
