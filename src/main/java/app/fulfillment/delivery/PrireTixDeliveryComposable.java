/*
 * Compose callback for the delivery view; the changed argument passed into invoke is ignored and
 * only the flags captured at construction are used, together with the caller's composer.
 */
package app.fulfillment.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.priretix.delivery.PrireTixDeliveryViewKt;
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose callback that re-runs PrireTixDeliveryView with the state and flags captured
 * at construction.
 */
public final class PrireTixDeliveryComposable implements Function2 {
    public final PrireTixDeliveryViewState state;
    public final int changedFlags;

    public PrireTixDeliveryComposable(
        PrireTixDeliveryViewState _state,
        int _changedFlags
    ) {
        state = _state;
        changedFlags = _changedFlags;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        // Bit 0 is ORed in before updateChangedFlags normalizes the value; e.g. captured flags 0
        // or 1 both go in as 1, and 6 goes in as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        PrireTixDeliveryViewKt.PrireTixDeliveryView(state, composer, updatedChanged);
        // Unit is returned because the view call itself yields no value.
        return Unit.INSTANCE;
    }
}
