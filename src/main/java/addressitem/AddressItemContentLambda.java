/*
 * Re-runs the address item composable with the view state, modifier and flag masks captured at
 * construction, in the shape of a Compose restart block that takes a composer and an int. The
 * captured changed mask gets bit 0 set on every call, while the defaults mask is passed through
 * unchanged.
 */
package addressitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressItemContentLambda implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final SwiftlyAddressItemViewState viewState;

    public AddressItemContentLambda(SwiftlyAddressItemViewState swiftlyAddressItemViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlyAddressItemViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument is unboxed and dropped, so a non-Number there throws
        // ClassCastException; only the captured masks reach the composable.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // For example, a changed mask of 4 becomes 5 before it goes through updateChangedFlags.
        SwiftlyAddressItemKt.SwiftlyAddressItem(this.viewState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
