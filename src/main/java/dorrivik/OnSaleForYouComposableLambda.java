/*
 * Restart block for the SwiftlyOnSaleForYou composable. It keeps the view state, the modifier and
 * the two flag ints captured when it was created. When it is invoked with a Composer, it calls the
 * composable again with those same values.
 */
package dorrivik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyonsaleforyou.SwiftlyOnSaleForYouKt;
import com.caltano.platform.ui.componentCore.SwiftlyOnSaleForYouViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnSaleForYouComposableLambda implements Function2 {
    public final int $$changed;
    /**
     * Default-argument mask. It is passed to the composable unchanged, unlike $$changed.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyOnSaleForYouViewState $viewState;

    public OnSaleForYouComposableLambda(SwiftlyOnSaleForYouViewState viewState, Modifier modifier, int changed, int defaults) {
        $viewState = viewState;
        $modifier = modifier;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The captured changed value gets bit 0 set before it goes through updateChangedFlags, so
        // 4 becomes 5.
        SwiftlyOnSaleForYouKt.SwiftlyOnSaleForYou($viewState, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
