/*
 * Lazy supplier keyed by an integer kind that returns the external event type's serializer when
 * the kind is 0.
 */
package app.loyalty2;

import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenExternalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 supplies the serializer of CouponsAndRebatesListScreenExternalEvent; any other kind yields Unit.
public final class CouponsAndRebatesEventSupplier implements Function0 {
    public final int $kind;

    public CouponsAndRebatesEventSupplier(int i) {
        $kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every non-zero kind returns Unit rather than a serializer, so a caller that needs the
        // serializer must construct this with kind 0.
        if ($kind != 0) {
            return Unit.INSTANCE;
        }
        return CouponsAndRebatesListScreenExternalEvent.Companion.serializer();
    }

}
