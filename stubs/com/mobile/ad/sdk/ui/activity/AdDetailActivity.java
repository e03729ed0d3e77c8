// Stand-in for the com.mobile.ad SDK's ad detail screen com.mobile.ad.sdk.ui.activity.AdDetailActivity:
// a plain screen that closes on back.
package com.mobile.ad.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad detail");
        setContentView(view);
    }
}
