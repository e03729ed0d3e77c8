// Stand-in for the com.mobile.ad SDK's browser screen com.mobile.ad.sdk.ui.BrowserActivity: shows the
// first URL-like string extra of its intent in a system WebView.
package com.mobile.ad.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ((String) value).contains("://")) {
                    webView.loadUrl((String) value);
                    break;
                }
            }
        }
    }
}
