/*
 * Compose callback that renders the stores-in-the-area section from a state and flags captured at
 * construction, using the composer it is invoked with and ignoring its changed argument.
 */
package app.fulfillment.delivery;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.priretix.delivery.PrireTixDeliveryViewKt;
import com.caltano.platform.feature.priretix.presentation.delivery.StoresInTheAreaViewState;

import kotlin.jvm.functions.Function2;

public final class StoresInTheAreaComposable implements Function2 {
    public final StoresInTheAreaViewState state;
    public final int changedFlags;

    public StoresInTheAreaComposable(
        StoresInTheAreaViewState _state,
        int _changedFlags
    ) {
        state = _state;
        changedFlags = _changedFlags;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        StoresInTheAreaViewState invokeArg1 = state;
        int invokeArg2 = changedFlags;
        // Arguments go in the callee's order, flags then composer then state, and its result is
        // returned as is.
        return PrireTixDeliveryViewKt.invokeStoresInTheArea(invokeArg2, composer, invokeArg1);
    }
}
