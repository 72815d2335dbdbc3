/*
 * Captures a store search view state, its result view model and changed flags so Compose can later
 * re-run PrireTixStoreSearchContent with a fresh Composer. Each invoke calls the content function
 * once and returns Unit. The second argument Compose passes is unboxed but unused, so any changes
 * it reports do not reach the call.
 */
package app.screens.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.priretix.storesearch.PrireTixStoreSearchScreenKt;
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel;
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-runs PrireTixStoreSearchContent with the view state
 * and view model captured at creation.
 */
public final class FulfillmentStoreSearchContentLambda implements Function2 {

    public final FulfillmentStoreSearchScreenViewState viewState;

    public final FulfillmentStoreSearchResultViewModel viewModel;

    public final int changed;

    public FulfillmentStoreSearchContentLambda(FulfillmentStoreSearchScreenViewState fulfillmentStoreSearchScreenViewState, FulfillmentStoreSearchResultViewModel fulfillmentStoreSearchResultViewModel, int changed) {
        this.viewState = fulfillmentStoreSearchScreenViewState;
        this.viewModel = fulfillmentStoreSearchResultViewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags adjusts the flags: captured changed = 4
        // becomes 5, and an already odd value stays the same.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PrireTixStoreSearchScreenKt.PrireTixStoreSearchContent(this.viewState, this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
