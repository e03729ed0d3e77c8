package com.appkit.main.state;

import androidx.lifecycle.MutableLiveData;

/** A value that screens observe while they are active (a MutableLiveData with a start value). */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    /**
     * Observers get this value as soon as they become active, with no setValue call needed.
     */
    public ObservableValue(T value) {
        super(value);
    }
}
