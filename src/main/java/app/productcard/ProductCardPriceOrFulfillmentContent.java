/*
 * Composer callback whose stored index picks one of two branches. Index 0 casts the payload to a
 * price template and returns the result of SwiftlyVProductCardKt.renderPriceTemplateRestart. Every
 * other index casts the payload to an in-store view state, adjusts the flags, draws
 * PrireTixInStoreView and returns Unit.
 */
package app.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.compose.priretix.instore.PrireTixInStoreViewKt;
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared callback whose payload type depends on switchIndex. 0 expects a PriceTemplate; any other
 * value expects a PrireTixInStoreViewState.
 */
public final class ProductCardPriceOrFulfillmentContent implements Function2 {
    // Selects which composable this shared lambda restarts and how payload is cast
    public final int switchIndex;
    /**
     * Its runtime type must match the branch that switchIndex picks, or the cast in invoke throws
     * ClassCastException; the constructor does not check it.
     */
    public final Object payload;
    public final int changed;

    /**
     * Argument order differs from field order: flags come first, then the index, then the payload.
     */
    public ProductCardPriceOrFulfillmentContent(int changed, int switchIndex, Object payload) {
        this.switchIndex = switchIndex;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (switchIndex) {
            case 0: {
                SwiftlyVProductCardViewState.Loaded.PriceTemplate priceTemplate = (SwiftlyVProductCardViewState.Loaded.PriceTemplate) this.payload;
                return SwiftlyVProductCardKt.renderPriceTemplateRestart(changed, composer, priceTemplate);
            }
            default: {
                // Only this branch sets the low bit and adjusts the flags itself, so stored 2
                // becomes updateChangedFlags(3); the index-0 branch forwards them raw.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PrireTixInStoreViewKt.PrireTixInStoreView((PrireTixInStoreViewState) this.payload, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
