package app.startup;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.util.ReflectionHelpers;

import adsdk.init.AdManager2;
import app.client.checkin.popup.CheckInPopupScheduler;
import app.feed.MenuRepository;
import app.lifecycle2.LifecycleRegistrar;

/**
 * Undoes the process-wide state a start leaves behind (the ad SDK singleton, the signed-in user, the
 * once-only lifecycle registration, the check-in popup scheduler), which Robolectric keeps for the next test class in the same sandbox.
 */
public final class StartState {
    private StartState() {
    }

    public static void reset() {
        // Cleared so the next start builds the ad SDK singleton anew.
        ReflectionHelpers.setStaticField(AdManager2.class, "instance", null);
        // A newly constructed scheduler, so its config and entry state start over.
        ReflectionHelpers.setStaticField(CheckInPopupScheduler.class, "instance",
                ReflectionHelpers.callConstructor(CheckInPopupScheduler.class));
        // Signs the user out for the next start.
        MenuRepository.getInstance().setUserInfo(null);
        ((AtomicBoolean) ReflectionHelpers.getStaticField(LifecycleRegistrar.class, "initialized")).set(false);
    }
}
