package app.home2;

import brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage.MainBaseActivity;

/**
 * The home screen: the bottom tabs that BottomNavManager builds from the app's navigation config
 * (identify, tools, me), under the splash ad until it closes.
 */
public class HomeActivity extends MainBaseActivity {

    @Override
    public void initPageTabs() {
    }

    @Override
    public void onPostInit() {
    }

    @Override
    public Runnable createStartupTask() {
        return null;
    }

    @Override
    public void setupDataBinding() {
    }
}
