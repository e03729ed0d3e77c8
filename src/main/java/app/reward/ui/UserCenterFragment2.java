package app.reward.ui;

import android.os.Bundle;

import java.util.ArrayList;

import app.reward.sdk.R;

/**
 * The "me" tab as the tab module creates it: the user center with the view model's settings list
 * (no cached entries) and the ad codes and gaps of its arguments.
 */
public class UserCenterFragment2 extends UserCenterFragment {

    public static UserCenterFragment2 newInstance(Bundle args) {
        UserCenterFragment2 fragment = new UserCenterFragment2();
        // The arguments carry the ad codes and gaps the user center reads.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.rewards_usercenter_fragment;
    }

    @Override
    public ArrayList<app.feed.MenuItem> loadCachedItems() {
        // null means no cached entries, so the list comes only from the view model's settings.
        return null;
    }

    @Override
    public void requestAdConfig() {
    }
}
