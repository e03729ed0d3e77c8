package app.share;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ObservableFlag {

    private final MutableLiveData<Boolean> flag;
    /**
     * Eager shared instance, though the public constructor still allows separate ones.
     */
    private static ObservableFlag instance = new ObservableFlag();
    public ObservableFlag() {
        flag = new MutableLiveData<>();
    }

    public static ObservableFlag getInstance(){
        return instance;
    }

    public void removeObservers(LifecycleOwner owner) {
        flag.removeObservers(owner);
    }

    public boolean getFlag() {
        // An unset value counts as false.
        return flag.getValue() != null && flag.getValue();
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        flag.observe(owner, observer);
    }

    /**
     * setValue must run on the main thread; from other threads postValue queues it, so a read
     * right after may still see the old value.
     */
    public void setFlag(boolean b){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            flag.setValue(b);
        } else {
            flag.postValue(b);
        }
    }
}
