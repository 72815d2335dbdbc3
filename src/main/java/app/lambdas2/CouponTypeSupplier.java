/*
 * Zero-argument Kotlin function whose result is fixed by an int code given at construction. invoke
 * switches on that code and returns one of four serializers: AdType,
 * SwiftlyCouponCoreViewState.Content, CpgOffersListExternalEvent or OfferV2Flag.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2Flag;
import com.caltano.platform.ui.componentCore.AdType;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CouponTypeSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    /**
     * The code is stored as given, with no range check.
     */
    public CouponTypeSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AdType.Companion.serializer();
            case 1:
                return SwiftlyCouponCoreViewState.Content.Companion.serializer();
            case 2:
                return CpgOffersListExternalEvent.Companion.serializer();
            // Every code other than 0, 1 or 2 lands here, so 3, 9 and -1 all return the
            // OfferV2Flag serializer.
            default:
                return OfferV2Flag.Companion.serializer();
        }
    }
}
