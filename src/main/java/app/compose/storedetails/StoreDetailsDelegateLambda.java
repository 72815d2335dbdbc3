/*
 * Restarts one of two composables using a single stored argument and stored change flags: the
 * store details content or a product card label. The kind fixed at construction picks the callee
 * in invoke. invoke casts the argument to the matching state type and returns whatever the callee
 * returns.
 */
package app.compose.storedetails;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreenKt;
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class StoreDetailsDelegateLambda implements Function2 {
    public final Object argument;
    // Selects which composable this lambda restarts.
    public final int kind;
    public final int changed;

    /**
     * The first int is the change flags and the second is the kind, so swapping them picks the
     * wrong branch.
     */
    public StoreDetailsDelegateLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.argument;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 needs a StoreDetailsViewStateV2 argument and every other kind needs a
        // SwiftlyTextViewState, else the cast throws ClassCastException. Flags pass through
        // unchanged in both branches.
        switch (i) {
            case 0:
                return StoreDetailsScreenKt.recomposeStoreDetailsContent(this.changed, composer, (StoreDetailsViewStateV2) obj3);
            default:
                return SwiftlyHProductCardKt.recomposeProductCardLabel(this.changed, composer, (SwiftlyTextViewState) obj3);
        }
    }
}
