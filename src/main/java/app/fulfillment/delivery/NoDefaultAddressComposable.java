/*
 * Compose callback that redraws the no-default-address view from a state and a flag value captured
 * at construction; the composer comes from the caller, while the caller's own changed argument is
 * ignored.
 */
package app.fulfillment.delivery;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.priretix.delivery.PrireTixDeliveryViewKt;
import com.caltano.platform.feature.priretix.presentation.delivery.NoDefaultAddressViewState;

import kotlin.jvm.functions.Function2;

public final class NoDefaultAddressComposable implements Function2 {
    public final NoDefaultAddressViewState state;
    public final int changedFlags;

    public NoDefaultAddressComposable(
        NoDefaultAddressViewState _state,
        int _changedFlags
    ) {
        state = _state;
        changedFlags = _changedFlags;
    }

    @Override
    public final Object invoke(Object _composer, Object _changed) {
        Composer composer = (Composer) _composer;
        NoDefaultAddressViewState invokeArg1 = state;
        int invokeArg2 = changedFlags;
        // The callee takes flags first, composer second and state last; its return value is passed
        // straight back.
        return PrireTixDeliveryViewKt.invokeNoDefaultAddressSelected(invokeArg2, composer, invokeArg1);
    }
}
