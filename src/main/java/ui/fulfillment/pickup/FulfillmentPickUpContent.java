/*
 * Runs the pick-up view again with the state captured at construction. It passes the Composer
 * supplied to invoke and a recomputed changed mask.
 */
package ui.fulfillment.pickup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.priretix.pickup.PrireTixPickUpViewKt;
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart body that calls PrireTixPickUpView again with the captured view state.
 */
public final class FulfillmentPickUpContent implements Function2 {
    public final PrireTixPickUpViewState viewState;
    public final int changedFlags;

    public FulfillmentPickUpContent(PrireTixPickUpViewState viewState, int changedFlags) {
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Sets the lowest bit before updateChangedFlags adjusts the mask. For example, a
        // changedFlags of 4 becomes 5 before the adjustment.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PrireTixPickUpViewKt.PrireTixPickUpView(viewState, composer, updatedFlags);
        // Returns Unit.INSTANCE because Function2 must return an object.
        return Unit.INSTANCE;
    }
}
