/*
 * Draws the stores-in-the-area content. It passes the captured flags, the invoking Composer and
 * the captured view state to storesInTheAreaWithFlags.
 */
package ui.fulfillment.pickup;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.priretix.pickup.PrireTixPickUpViewKt;
import com.caltano.platform.feature.priretix.presentation.pickup.PickUpStoresInTheAreaViewState;

import kotlin.jvm.functions.Function2;

public final class PickUpStoresInTheAreaContent implements Function2 {
    public final PickUpStoresInTheAreaViewState viewState;
    public final int changedFlags;

    public PickUpStoresInTheAreaContent(PickUpStoresInTheAreaViewState viewState, int changedFlags) {
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        PickUpStoresInTheAreaViewState viewState = this.viewState;
        // Unlike FulfillmentPickUpContent, the flags go through unchanged. The helper's own return
        // value becomes the result instead of Unit.INSTANCE.
        return PrireTixPickUpViewKt.storesInTheAreaWithFlags(changedFlags, composer, viewState);
    }
}
