// Stand-in for the vivo ad SDK's splash ad (named splash.SplashView by the code): loads nothing; with an
// ad id it hands a placeholder view that reports shown and clicked (tap); without one it reports
// the error.
package splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import screen.AdError;
import screen.ScreenConfig;

public class SplashView {
    private final Activity activity;
    private final SplashEventListener listener;
    private final ScreenConfig config;

    public SplashView(Activity activity, SplashEventListener listener, ScreenConfig config) {
        this.activity = activity;
        this.listener = listener;
        this.config = config;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || config.getAdId() == null || config.getAdId().isEmpty()) {
                listener.onError(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            TextView view = new TextView(activity);
            view.setText("Ad " + config.getAdId());
            view.setBackgroundColor(Color.rgb(220, 230, 240));
            view.setTextColor(Color.rgb(30, 30, 30));
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdReady(view);
            listener.onAdShow();
        });
    }

    public int getPrice() { return 0; }
    public void destroy() { }
}
