/*
 * Compose restart lambda that redraws an item card from a captured view state and modifier. It
 * forwards the changed mask with its force bit set and, separately, a flags value.
 */
package app.compose.itemcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard.SwiftlyItemCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyItemCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyItemCardLambda implements Function2 {

    public final SwiftlyItemCardViewState viewState;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * Passed on unchanged as the last argument; unlike changedFlags, it does not go through
     * updateChangedFlags.
     */
    public final int flags;

    public SwiftlyItemCardLambda(SwiftlyItemCardViewState viewState, Modifier modifier, int changedFlags, int flags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedFlags | 1 sets bit 0, so 4 becomes 5, which Compose treats as a forced
        // recomposition of the restarted card.
        SwiftlyItemCardKt.SwiftlyItemCard(viewState, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
        return Unit.INSTANCE;
    }
}
