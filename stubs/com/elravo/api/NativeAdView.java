// Stand-in for the elravo (Noah) ad SDK com.elravo.api.NativeAdView: the frame of the app's own ad layout.
package com.elravo.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setCustomView(View view) { }
    public void setNativeAd(NativeAd ad) { }
}
