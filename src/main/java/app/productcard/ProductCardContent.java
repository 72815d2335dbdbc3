/*
 * Composer callback that redraws a whole product card. It takes the card state and flags captured
 * at construction, adjusts the flags through RecomposeScopeImplKt.updateChangedFlags, calls
 * SwiftlyVProductCard, and returns Unit.
 */
package app.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardContent implements Function2 {
    public final SwiftlyVProductCardViewState cardState;
    public final int changed;

    public ProductCardContent(SwiftlyVProductCardViewState cardState, int changed) {
        this.cardState = cardState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest flag bit is set before the adjustment, so a stored value of 6 goes in as 7;
        // the value passed to invoke is unboxed but never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwiftlyVProductCardKt.SwiftlyVProductCard(cardState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
