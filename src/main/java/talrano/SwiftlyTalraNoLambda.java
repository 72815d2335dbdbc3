/*
 * Function2 that the Compose runtime can call with a Composer to run SwiftlyTalraNo again, using
 * the view state, modifier and changed flags stored when the object was made.
 */
package talrano;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyoverflowlist.SwiftlyTalraNoKt;
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SwiftlyTalraNo. The int passed as the second argument is read but never
 * used.
 */
public final class SwiftlyTalraNoLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final SwiftlyTalraNoViewState $viewState;

    public SwiftlyTalraNoLambda(SwiftlyTalraNoViewState viewState, Modifier modifier, int changed) {
        $viewState = viewState;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The last argument, 0, leaves no parameter on its default. $$changed is sent with bit 0
        // forced on, so a stored 0 becomes 1.
        SwiftlyTalraNoKt.SwiftlyTalraNo($viewState, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
