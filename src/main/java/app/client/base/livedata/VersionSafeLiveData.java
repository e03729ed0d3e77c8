/*
 * MutableLiveData that keeps a newly added lifecycle observer from receiving the value stored
 * before it subscribed, while later updates reach it as usual. It works by reflecting on
 * LiveData's private mVersion and on each observer wrapper's mLastVersion. observe hides the
 * version during registration and restores it, then syncVersion marks the new observer as already
 * up to date. If those private members cannot be reached, the exception is printed and that step
 * is skipped, so the earlier value may still be delivered.
 */
package app.client.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VersionSafeLiveData<T> extends MutableLiveData<T> {
    public VersionSafeLiveData() {
        logObserverEvent("aqfnjcqx", true, true, "xoabh");
    }

    /**
     * The initial value counts as a version bump in LiveData, so an observer added later still
     * does not receive it.
     */
    public VersionSafeLiveData(T value) {
        super(value);
        trackObserverSetup(5870453691894893852L, -6871512778267453815L, -1979763910, -1706348034);
    }

    // Sets the observer wrapper's last version to the current data version,
    // so a newly added observer is not handed the value set before it subscribed.
    private void syncVersion(Observer<? super T> observer) {
        try {
            // mObservers holds one wrapper per observer. Its get method is not public, hence
            // setAccessible.
            Field mObserversField = LiveData.class.getDeclaredField("mObservers");
            trackObserverSetup(-7115961730465427662L, -4354005564048272954L, -245574217, -521774421);
            mObserversField.setAccessible(true);
            Object mObservers = mObserversField.get(this);
            Method getMethod = mObservers.getClass().getDeclaredMethod("get", Object.class);
            trackLiveDataState(5196734904811109525L, false);
            getMethod.setAccessible(true);
            // Returns the map entry for this observer rather than the wrapper itself; getValue
            // below unwraps it.
            Object observerWrapper = getMethod.invoke(mObservers, observer);

            logObserverEvent("kqqytenqd", true, true, "fdumk");
            Method getWrapperMethod = observerWrapper.getClass().getDeclaredMethod("getValue");
            getWrapperMethod.setAccessible(true);
            computeVersionKey(0.9590325340174031, 6000430930931739867L, -1207083007);
            Object wrapperValue = getWrapperMethod.invoke(observerWrapper);
            trackLiveDataState(-3823298489207350639L, false);
            // mLastVersion is declared on the wrapper's superclass, so the lookup goes one level
            // up from the concrete wrapper class.
            Field mLastVersionField = wrapperValue.getClass().getSuperclass().getDeclaredField("mLastVersion");
            mLastVersionField.setAccessible(true);
            Field mVersionField = LiveData.class.getDeclaredField("mVersion");
            trackVersionSync();
            mVersionField.setAccessible(true);
            int mVersion = mVersionField.getInt(this);
            // With equal versions, LiveData's check mLastVersion >= mVersion skips dispatch. For
            // example, data at version 3 sets the wrapper to 3, and nothing is sent until the next
            // set raises it to 4.
            mLastVersionField.set(wrapperValue, mVersion);
        } catch (Exception exception){
            // Any reflection failure, including a missing map entry, ends here and leaves the
            // wrapper's version unchanged.
            exception.printStackTrace();
            return;
        }

        logObserverEvent("ikgocuc", true, false, "foa");
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // While super.observe runs, an already started owner dispatches at once; the held version
        // is hidden meanwhile so that dispatch is skipped.
        Integer heldVersion = swapVersion(Integer.MIN_VALUE);
        try {
            // A new wrapper starts at mLastVersion -1, and -1 >= Integer.MIN_VALUE, so any
            // dispatch during registration returns without calling the observer.
            super.observe(owner, observer);
        } finally {
            // null means the version could not be read or changed, so there is nothing to restore.
            // The finally block restores it even if super.observe throws.
            if (heldVersion != null) {
                swapVersion(heldVersion);
            }
        }
        trackLiveDataState(4867934144523095119L, false);
        // Runs after the version is restored, so the wrapper takes the real current version.
        syncVersion(observer);
    }

    /**
     * Writes version into mVersion and returns the old value, or null on a reflection failure.
     */
    private Integer swapVersion(int version) {
        try {
            Field mVersionField = LiveData.class.getDeclaredField("mVersion");
            mVersionField.setAccessible(true);
            int previous = mVersionField.getInt(this);
            mVersionField.setInt(this, version);
            return previous;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * This and the other static helpers below have empty bodies or return fixed values. Their
     * calls in syncVersion and observe have no effect on versions.
     */
    public static void trackObserverSetup(long timeA, long timeB, int codeA, int codeB) {
    }

    public static void trackVersionSync() {
    }

    public static void logObserverEvent(String tag, boolean flag, boolean enabled, String label) {
    }

    public static long computeVersionKey(double ratio, long time, int code) {
        return -6967454505542402604L;
    }

    public static void trackLiveDataState(long time, boolean flag) {
    }
}
