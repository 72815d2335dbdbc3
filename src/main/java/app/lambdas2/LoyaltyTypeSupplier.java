/*
 * Zero-argument Kotlin function that returns one of four serializers, chosen by the int code
 * passed to the constructor. The choices are AdAspectRatio, SwiftlyCouponCoreStyle, the All case
 * of CpgOffersListArguments, and LedgerEventType.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.LedgerEventType;
import com.caltano.platform.ui.componentCore.AdAspectRatio;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListArguments;

import kotlin.jvm.functions.Function0;

public final class LoyaltyTypeSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public LoyaltyTypeSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AdAspectRatio.Companion.serializer();
            case 1:
                return SwiftlyCouponCoreStyle.Companion.serializer();
            case 2:
                // This case reads the serializer from the All singleton instance, not from a
                // companion.
                return CpgOffersListArguments.All.INSTANCE.serializer();
            // Codes outside 0 to 2, for example 3 or -2, return the LedgerEventType serializer.
            default:
                return LedgerEventType.Companion.serializer();
        }
    }
}
