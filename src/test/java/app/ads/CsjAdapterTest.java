package app.ads;

import android.app.Activity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.EasterEggManager;
import ads.mediation.SdkBootstrap;
import backend.BackendServer;

/**
 * The CSJ adapters' tests: the back end and the ad SDK started, an activity to show in, and the
 * events the ad's listener heard, in order.
 */
abstract class CsjAdapterTest {

    protected Activity activity;
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    protected final List<String> events = new ArrayList<>();

    @Before
    public void startSdk() throws ReflectiveOperationException {
        // RequestQueue's static ad cache: its key format is a hidden string, so here every queue
        // shares one entry, and an ad preloaded by one test would be handed to the next.
        Field entries = RequestQueue.class.getDeclaredField("entries");
        // The field is private and static, hence the accessibility change and get(null).
        entries.setAccessible(true);
        ((Map<?, ?>) entries.get(null)).clear();
        BackendServer.start();
        SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new EasterEggManager.Builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }
}
