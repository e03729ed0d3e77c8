/*
 * Lets a component reach the current Activity and host Fragment, and report host events.
 */
package norrelia;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ActivityHost {

    Activity getCurrentActivity();

    void reportHostEvent(String action, int code);

    Fragment getHostFragment();
}
