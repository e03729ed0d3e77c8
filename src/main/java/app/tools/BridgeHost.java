package app.tools;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The screen that hosts a web page and its JS bridges: a web activity or a web fragment.
 */
public interface BridgeHost {

    Activity getActivity2();

    Activity getCurrentActivity();

    Fragment getHostFragment();

    void showToast(String message);
}
