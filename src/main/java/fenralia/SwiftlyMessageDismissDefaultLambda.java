/*
 * A Function2 that calls the SwiftlyMessage composable again with the six captured values and the
 * composer passed in, then returns Unit. The flags passed as invoke's second argument are ignored.
 * Instead, the call gets the captured $$changed with its lowest bit set and run through
 * updateChangedFlags, while $$default is passed on unchanged.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageDismissDefaultLambda implements Function2 {
    public final SwiftlyMessageViewState $viewState;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onDismiss;
    public final int $$changed;
    /**
     * A bit mask handed to SwiftlyMessage as its last argument.
     */
    public final int $$default;

    public SwiftlyMessageDismissDefaultLambda(SwiftlyMessageViewState swiftlyMessageViewState, Modifier modifier, boolean enabled, Function0 onDismiss, int changed, int defaultFlags) {
        this.$viewState = swiftlyMessageViewState;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        // For example, a captured $$changed of 0 reaches updateChangedFlags as 1, and a captured 6
        // reaches it as 7.
        SwiftlyMessageKt.SwiftlyMessage(this.$viewState, this.$modifier, this.$enabled, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
