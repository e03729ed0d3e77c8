package app.home2;

import app.notification.NotificationPermissionActivity;
import brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage.MainBaseActivity;

/**
 * The home screen: the bottom tabs that BottomNavManager builds from the app's navigation config
 * (identify, tools, me), under the splash ad until it closes.
 */
public class HomeActivity extends MainBaseActivity {

    @Override
    public void initPageTabs() {
    }

    /** Once the tabs are up, the daily reminder to turn notifications on may show. */
    @Override
    public void onPostInit() {
        NotificationPermissionActivity.checkAndShowNotificationGuide(this);
    }

    @Override
    public Runnable createStartupTask() {
        return null;
    }

    @Override
    public void setupDataBinding() {
    }
}
