/*
 * Restarts either the whole store details screen or a product card text, picked by the kind fixed
 * at construction. The screen branch sets bit 0 of the stored flags, passes them through
 * updateChangedFlags, then returns Unit. The product card branch passes the flags unchanged and
 * returns the callee's result. The stored argument must match the chosen branch.
 */
package app.compose.storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreenKt;
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreDetailsSwitchLambda implements Function2 {
    public final Object argument;
    // Selects which composable this lambda restarts.
    public final int kind;
    public final int changed;

    /**
     * The order is flags, then kind, then the argument.
     */
    public StoreDetailsSwitchLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For a stored flag value of 2 this passes updateChangedFlags(3).
                StoreDetailsScreenKt.StoreDetailsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (StoreDetailsViewStateV2) this.argument);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and needs a SwiftlyTextViewState argument.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                return SwiftlyHProductCardKt.recomposeProductCardText(this.changed, composer2, (SwiftlyTextViewState) this.argument);
        }
    }
}
