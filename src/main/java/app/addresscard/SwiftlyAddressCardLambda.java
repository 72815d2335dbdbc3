/*
 * Holds the arguments of one SwiftlyAddressCard call so Compose can run that call again with a new
 * Composer. invoke passes the stored view state, modifier and defaults mask through unchanged, and
 * alters only the changed mask.
 */
package app.addresscard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyAddressCardLambda implements Function2<Composer, Integer, Unit> {
    public final SwiftlyAddressCardViewState viewState;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SwiftlyAddressCardLambda(SwiftlyAddressCardViewState swiftlyAddressCardViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlyAddressCardViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // ORing 1 into changed sets bit 0, and updateChangedFlags then adjusts the mask before the
        // card receives it. For example, a stored changed of 6 reaches the card as
        // updateChangedFlags(7). The defaults mask keeps the value it was captured with.
        SwiftlyAddressCardKt.SwiftlyAddressCard(this.viewState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
