package adprovider;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import ads.sdk.AdProvider;
import app.model2.UserSession;
import app.reward2.AdHelper;

/**
 * The ad provider AdRegistry hands out when nothing else registered one. It keeps no ads of its own:
 * the ad screens load through adcore.AdLoader; here are the home's refresh, the debug panel and the
 * manual version check.
 */
public class DefaultAdProvider implements AdProvider {
    private static final long REFRESH_INTERVAL_MS = 30_000L;

    private UserSession session;
    private boolean muted;
    private long lastRefresh;

    @Override
    public void onLoaded(UserSession offset) {
        this.session = offset;
    }

    @Override
    public void showAd(Activity armTuple, String volumeSlot) {
        // Deprecated entry: the slots load through adcore.AdLoader.
    }

    @Override
    public void onReward(Object rewardState, String sceneKey) {
        // Rewards are credited by the rewards part after the reward callback.
    }

    @Override
    public void setMuted(Activity houseColor, boolean mute) {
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
        if (!show || activity == null || activity.isFinishing()) {
            return;
        }
        String info = "channel: " + AdHelper.getChannel()
                + "\ndevice: " + AdHelper.getDeviceId()
                + "\nsdk: " + AdHelper.getSdkVersion()
                + "\ndebug: " + AdHelper.isDebugMode();
        new AlertDialog.Builder(activity).setTitle("Debug").setMessage(info)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void checkUpdate(Activity activity, boolean manual) {
        // No version source of the ad layer's own: a manual check answers that this is the newest.
        if (manual && activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
