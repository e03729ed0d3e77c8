package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's result activity (com.alipay.sdk:alipaysdk-android), which can't be
 * had here. The app only names it: it is on the splash whitelist, so coming back from a payment
 * shows no splash.
 */
public class AlipayResultActivity extends Activity {
}
