package app.lifecycle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifecycleRegistrarTest {

    /**
     * The hooks fragment is matched by this class name and also found by it as a tag.
     */
    private static final String HOOKS = "app.splash.init.LifecycleHooks";

    @Test
    @SuppressWarnings("deprecation")
    public void everyActivityCreatedAfterRegistrationGetsTheHooksOnce() {
        Activity before = Robolectric.buildActivity(Activity.class).setup().get();
        // An activity created before registration never receives the hooks.
        assertNull(before.getFragmentManager().findFragmentByTag(HOOKS));

        // as InitProvider does at start; a second call registers nothing more
        LifecycleRegistrar.registerCallbacks(RuntimeEnvironment.getApplication());
        LifecycleRegistrar.registerCallbacks(RuntimeEnvironment.getApplication());

        Activity after = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(after.getFragmentManager().findFragmentByTag(HOOKS));
        // Exactly one hooks fragment is present even after two registerCallbacks calls.
        assertEquals(1, countHooks(after));
    }

    @SuppressWarnings("deprecation")
    private static int countHooks(Activity activity) {
        int count = 0;
        // This uses the platform fragment manager, not the androidx one.
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (f.getClass().getName().equals(HOOKS)) {
                count++;
            }
        }
        return count;
    }
}
