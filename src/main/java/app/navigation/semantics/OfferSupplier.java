/*
 * Supplies one of two values chosen by the index given at construction: Unit for index 0,
 * otherwise the serializer from StatefulClippableOffer's companion.
 */
package app.navigation.semantics;

import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferSupplier implements Function0 {
    public final int index;

    public OfferSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            // Every index other than 0, including negatives, lands here.
            default:
                return StatefulClippableOffer.Companion.serializer();
        }
    }
}
