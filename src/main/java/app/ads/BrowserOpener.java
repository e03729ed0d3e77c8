/*
 * Opens a URL in the ad library's BrowserActivity. It puts the URL, and optionally an auto-open
 * flag, into a Bundle under decoded keys and starts the activity from the given Activity. The
 * static helpers return constants and their calls have no effect on the intent.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.ad.sdk.ui.BrowserActivity;

import api.WebPageOpener;

import codec.StringDecoder;

public class BrowserOpener implements WebPageOpener {


    public static String getPlaceholder(double rewardVerify, int onSkippedVideo, long onAppComplete) {
        return "";
    }

    public static float getScale(float value) {
        return 0.7114852F;
    }

    public static int getCode(int value) {
        return 574051234;
    }

    /**
     * Starts BrowserActivity with only the URL extra. The context must be an Activity because
     * startActivity is called on it directly.
     */
    @Override
    public void openBrowser(Activity context, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        getScale(0.9507476F);

        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtras(bundle);
        intent.setClass(context, BrowserActivity.class);
        getCode(-312205525);

        context.startActivity(intent);
    }

    @Override
    public void openBrowserWithFlag(Activity context, String url, boolean autoOpen) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        getScale(0.8041009F);

        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), autoOpen);
        intent.putExtras(bundle);
        intent.setClass(context, BrowserActivity.class);
        getPlaceholder(0.4861495397868989, -1398801525, -6339215622356650652L);

        context.startActivity(intent);
    }

}
