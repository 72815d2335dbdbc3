/*
 * Composable lambda that renders SwiftlyHProductCard with a captured card view state when invoked
 * with a Composer, then returns Unit.
 */
package swiftly.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardContent implements Function2 {
    public final int changedFlags;
    public final SwiftlyHProductCardViewState state;

    public ProductCardContent(SwiftlyHProductCardViewState swiftlyHProductCardViewState, int changed) {
        this.state = swiftlyHProductCardViewState;
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags adjusts the value, so a captured 0
        // becomes 1 first.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyHProductCardKt.SwiftlyHProductCard(this.state, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
