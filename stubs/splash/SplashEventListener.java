// Stand-in for the vivo ad SDK's splash listener (named splash.SplashEventListener by the code).
package splash;

import android.view.View;

import screen.AdError;

public interface SplashEventListener {
    void onAdReady(View adView);
    void onAdShow();
    void onAdClick();
    void onAdSkip();
    void onAdTimeOver();
    void onError(AdError error);
}
