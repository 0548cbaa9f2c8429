package app.motivation.ui;

import androidx.lifecycle.w_2;
import androidx.lifecycle.x;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.room.transaction.TaskAdapter;

/**
 * updated turns true on the first n call and is never cleared here.
 */
public final class ObservableFlagLiveData<T> extends w_2<T> {
    public final AtomicBoolean updated = new AtomicBoolean(false);

    @Override
    public final void h(androidx.lifecycle.p_2 owner, x<? super T> observer) {
        // The observer is wrapped in a TaskAdapter before registering, so the framework holds the
        // wrapper, not the observer passed in.
        super.h(owner, new TaskAdapter(this, observer, 4));
        // Throws if owner.a() is null, but only after registration has already happened.
        Objects.requireNonNull(owner.a());
    }

    @Override
    public final void n(T value) {
        // Set before the value is delivered, so it is already true when observers run.
        updated.set(true);
        super.n(value);
    }

}
