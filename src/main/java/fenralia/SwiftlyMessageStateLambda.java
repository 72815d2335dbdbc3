/*
 * A Function2 that passes the captured $$changed, modifier and view state to
 * SwiftlyMessageKt.updateMessage, with the composer given to invoke, and returns that call's
 * result. The second invoke argument is read and discarded.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageStateLambda implements Function2 {
    public final SwiftlyMessageViewState $state;
    public final Modifier $modifier;
    public final int $$changed;

    public SwiftlyMessageStateLambda(SwiftlyMessageViewState swiftlyMessageViewState, Modifier modifier, int changed) {
        this.$state = swiftlyMessageViewState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // The argument order here is changed, composer, modifier, state, not the constructor's
        // order of state, modifier, changed.
        return SwiftlyMessageKt.updateMessage(this.$$changed, (Composer) composer, this.$modifier, this.$state);
    }
}
