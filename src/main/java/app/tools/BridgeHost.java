package app.tools;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The screen that hosts an in-app web page and its JS bridges (a web activity or a web fragment):
 * what the page's bridges ask of it.
 */
public interface BridgeHost {

    Activity getActivity2();

    /**
     * The androidx Fragment, not android.app.Fragment.
     */
    Fragment getHostFragment();

    Activity getCurrentActivity();

    void showToast(String message);

    void onClose();

    void onData(String type, String data);

    void onResult(boolean success, String message);

    void onPlatformShown(String platform, int platformId);

    void showRewardDialog(int type, String data);

    void onWebReady();
}
