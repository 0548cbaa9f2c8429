package app.motivation.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.room.transaction.CallbackHolder;

/**
 * updated turns true on the first setValue call and is never cleared here.
 */
public final class ObservableFlagLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean updated = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // The observer is wrapped in a CallbackHolder before registering, so the framework holds the
        // wrapper, not the observer passed in.
        super.observe(owner, new CallbackHolder(this, observer, 4));
        // Throws if owner.getLifecycle() is null, but only after registration has already happened.
        Objects.requireNonNull(owner.getLifecycle());
    }

    @Override
    public final void setValue(T value) {
        // Set before the value is delivered, so it is already true when observers run.
        updated.set(true);
        super.setValue(value);
    }

}
