/*
 * No-argument action that resets a held mutable state to null, so anything reading that state next
 * sees null. It returns Unit.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final MutableState $state;

    public ClearStateAction(MutableState mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        $state.setValue(null);
        return Unit.INSTANCE;
    }
}
