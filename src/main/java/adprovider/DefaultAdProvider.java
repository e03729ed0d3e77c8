package adprovider;

import android.app.Activity;
import android.widget.Toast;

import ads.sdk.AdProvider;
import app.debug.DebugInfoActivity;
import app.feed.ApiUrls;
import app.http.HttpRequest;
import app.model2.UserSession;
import app.ui.UpdateDialog;
import app.util5.AppUtils2;
import sdk.core.data.remote.model.update.VersionInfo;

/**
 * The ad provider AdRegistry hands out when nothing else registered one. It keeps no ads of its own:
 * the ad screens load through adcore.AdLoader; here are the home's refresh, the debug page and the
 * version check (the server's newest version against the app's: UpdateDialog offers a newer one).
 */
public class DefaultAdProvider implements AdProvider {
    private static final long REFRESH_INTERVAL_MS = 30_000L;

    private UserSession session;
    private boolean muted;
    private long lastRefresh;

    @Override
    public void onLoaded(UserSession session) {
        this.session = session;
    }

    @Override
    public void showAd(Activity activity, String volumeSlot) {
        // Deprecated entry: the slots load through adcore.AdLoader.
    }

    @Override
    public void onReward(Object rewardState, String sceneKey) {
        // Rewards are credited by the screens that handle the reward callback.
    }

    @Override
    public void setMuted(Activity activity, boolean mute) {
        this.muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public UserSession getSession() {
        return session;
    }

    @Override
    public void refreshAd(Activity activity, boolean force) {
        long now = System.currentTimeMillis();
        if (!force && now - lastRefresh < REFRESH_INTERVAL_MS) {
            return;
        }
        lastRefresh = now;
    }

    @Override
    public void showEasterEgg(Activity activity, boolean show) {
        if (show && activity != null && !activity.isFinishing()) {
            DebugInfoActivity.start(activity);
        }
    }

    @Override
    public void checkUpdate(Activity activity, boolean manual) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HttpRequest.getWithUrl(ApiUrls.getStaticHost(), "v1/version")
                .send(new HttpRequest.ResponseCallback<VersionInfo>(VersionInfo.class) {
                    @Override
                    public void onSuccess(VersionInfo latest) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (latest != null && isNewer(latest.getVersion(), AppUtils2.getVersionName(activity))) {
                            new UpdateDialog(activity, latest).show();
                        } else if (manual) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Whether version a is newer than b, number by number ("1.10" after "1.9"); no version is the oldest. */
    static boolean isNewer(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? number(left[i]) : 0;
            long y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
