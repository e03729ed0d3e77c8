// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.ATNativeAdView: the container of a native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
