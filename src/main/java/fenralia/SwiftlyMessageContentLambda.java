/*
 * A Function2 that passes the captured view state, modifier and $$changed to
 * SwiftlyMessageKt.messageContent, along with the composer given to invoke, and returns that
 * call's result. The flags passed as invoke's second argument are read and dropped.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageContentLambda implements Function2 {
    public final SwiftlyMessageViewState $state;
    public final Modifier $modifier;
    public final int $$changed;

    public SwiftlyMessageContentLambda(SwiftlyMessageViewState swiftlyMessageViewState, Modifier modifier, int changed) {
        this.$state = swiftlyMessageViewState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // The callee takes $$changed first and the state last, the reverse of the constructor's
        // order.
        return SwiftlyMessageKt.messageContent(this.$$changed, (Composer) composer, this.$modifier, this.$state);
    }
}
