package app.home2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.client.checkin.popup.CheckInPopupScheduler;
import app.notification.NotificationPermissionActivity;
import brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage.MainBaseActivity;

/**
 * The home screen: the bottom tabs that BottomNavManager builds from the app's navigation config
 * (identify, tools, me), under the splash ad until it closes.
 */
public class HomeActivity extends MainBaseActivity {

    /** The home was recreated from its saved state rather than started anew. */
    private boolean restored;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already known to anything super.onCreate starts.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPageTabs() {
    }

    /** Once the tabs are up, the daily reminder to turn notifications on may show. */
    @Override
    public void onPostInit() {
        NotificationPermissionActivity.checkAndShowNotificationGuide(this);
    }

    /**
     * The check-in popups start with the home (entry 1 on a launch, 2 when the home is recreated);
     * like the other startup tasks, it then lets the queue go on.
     */
    @Override
    public Runnable createStartupTask() {
        return () -> {
            // Entry 2 on a recreated home, entry 1 on a launch.
            if (restored) {
                CheckInPopupScheduler.getInstance().onActivityRestored(this);
            } else {
                CheckInPopupScheduler.getInstance().onAppLaunch(this);
            }
            // Reached on both paths, so the queue goes on either way.
            scheduleRunNext();
        };
    }

    @Override
    public void setupDataBinding() {
    }
}
