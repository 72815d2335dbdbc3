/*
 * Emits JsonValue.NULL to a wrapped observer when a false flag arrives while a shared pending
 * marker is set.
 */
package app.automation.tasks;

import androidx.core.util.Consumer;

import com.urbanairship.json.JsonValue;
import com.urbanairship.reactive.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagGatedObserver implements Consumer<Boolean> {
    public final AtomicBoolean pending;
    public final Observer<JsonValue> observer;

    public FlagGatedObserver(AtomicBoolean atomicBoolean, Observer<JsonValue> observer) {
        this.pending = atomicBoolean;
        this.observer = observer;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Boolean bool) {
        // True values do nothing; resetting pending after the emit stops later false values from
        // emitting again.
        if (!bool.booleanValue() && this.pending.get()) {
            this.observer.onNext(JsonValue.NULL);
            this.pending.set(false);
        }
    }
}
