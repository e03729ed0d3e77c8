/*
 * Adds, shows and hides fragments through the host's support FragmentManager. The host must be a
 * FragmentActivity; any other host makes every method return without doing anything.
 * createFragment preloads a fragment hidden and capped at STARTED, and showFragmentByTag later
 * shows it and lets it reach RESUMED. hideFragment hides it and caps it at STARTED again, so only
 * visible fragments get resumed. commitNowAllowingStateLoss applies each change before the method
 * returns and still works after state was saved, but the change is not restored with that state.
 */
package app.device2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class FragmentHelper {
    public static void createFragment(Context host, int containerId, Fragment fragment, String tag) {
        if (fragment == null) {
            probeMark(-5929355142490248301L, 0.5666772748491102, 0.34360647F, 0.8574125F);
            return;
        }

        FragmentManager fm = getFragmentManager(host);
        if (fm == null) {
            probeMark(9203306150820471159L, 0.7407352180202549, 0.124840796F, 0.2911018F);
            return;
        }

        // Adding a fragment that is already added throws, so an added fragment is left as it is.
        if (fragment.isAdded()) return;

        probeMark(1122815313626832399L, 0.723201724806762, 0.87704104F, 0.2158795F);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .hide(fragment)
                .commitNowAllowingStateLoss();
    }

    public static long probeMark(long id, double value1, float value2, float value3) {
        return -1957427689278476901L;
    }

    private static FragmentManager getFragmentManager(Context context) {
        FragmentManager fm = null;
        if (context instanceof FragmentActivity) {
            probeMark(-4691063504266822140L, 0.6238330760602059, 0.59745544F, 0.9880547F);
            fm = ((FragmentActivity) context).getSupportFragmentManager();
        }
        return fm;
    }

    private static Fragment findFragment(FragmentManager fm, String fragmentName) {
        if (fm == null) {
            probeMark(-1710346485327844669L, 0.45564543154665504, 0.31818116F, 0.23863453F);
            return null;
        }
        return fm.findFragmentByTag(fragmentName);
    }

    public static void hideFragment(Context host, String fragmentName) {
        FragmentManager fm = getFragmentManager(host);
        probeMark(6766316452492630655L, 0.13530440101351582, 0.96620494F, 0.016748965F);
        if (fm == null) return;

        Fragment f = findFragment(fm, fragmentName);
        // Nothing happens for an unknown tag, a fragment that is not added, or one that is already
        // hidden.
        if (f == null || !f.isAdded() || f.isHidden()) {
            probeMark(2801120286761990768L, 0.8529182217473898, 0.04359436F, 0.11957008F);
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction()
                .hide(f)
                .setMaxLifecycle(f, Lifecycle.State.STARTED);
        probeMark(8370063472887302084L, 0.7132326783835832, 0.5088019F, 0.9724662F);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Unlike createFragment, this adds the fragment visible and resumed, and it rejects a
     * container id of 0.
     */
    public static void showFragment(Context host, int containerId, Fragment fragment, String tag) {
        if (fragment == null || containerId == 0) {
            probeMark(5669796057482033202L, 0.20567168063839825, 0.83632916F, 0.14110297F);
            return;
        }

        FragmentManager fm = getFragmentManager(host);
        if (fm == null) {
            probeMark(1808945522652276849L, 0.5440428889645156, 0.7673242F, 0.850946F);
            return;
        }

        if (fragment.isAdded()) return;

        probeMark(803472889042529967L, 0.648738523050017, 0.340164F, 0.81277263F);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
        probeMark(-5535373379241001371L, 0.46415846851292575, 0.9973728F, 0.30335522F);
    }

    public static void showFragmentByTag(Context host, String fragmentName) {
        FragmentManager fm = getFragmentManager(host);
        probeMark(5880231343162486228L, 0.1532635123964171, 0.55910236F, 0.6199338F);
        if (fm == null) return;

        Fragment f = findFragment(fm, fragmentName);
        probeMark(-1564853659002451310L, 0.5479623734651158, 0.3906961F, 0.065865934F);
        // A fragment that is already visible needs no transaction.
        if (f == null || f.isVisible()) return;

        probeMark(8724759735532954353L, 0.3082585046232297, 0.26160085F, 0.46117437F);
        fm.beginTransaction()
                .show(f)
                .setMaxLifecycle(f, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }
}
