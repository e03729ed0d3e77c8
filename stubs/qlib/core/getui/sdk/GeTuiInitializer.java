// Stand-in for qlib.core.getui.sdk.GeTuiInitializer, the GeTui push SDK's androidx.startup
// initializer. The app finds the push SDK by this class's meta-data key on the startup provider
// (NotificationPermissionActivity, MainBaseActivity); the push service itself can't be had, so
// starting it sets nothing up.
package qlib.core.getui.sdk;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class GeTuiInitializer implements Initializer<Void> {

    @Override
    public Void create(Context context) {
        return null;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
