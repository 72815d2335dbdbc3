/*
 * Zero-argument Kotlin function that returns one of four serializers, chosen by the int code
 * passed to the constructor. The choices are AdLoadingStrategy, SwiftlyCouponCoreViewState, the
 * Redeemed case of CpgOffersListArguments, and LedgerRecordAction.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.LedgerRecordAction;
import com.caltano.platform.ui.componentCore.AdLoadingStrategy;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListArguments;

import kotlin.jvm.functions.Function0;

public final class LoyaltyRecordSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public LoyaltyRecordSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AdLoadingStrategy.Companion.serializer();
            case 1:
                return SwiftlyCouponCoreViewState.Companion.serializer();
            case 2:
                // This case reads the serializer from the Redeemed singleton instance rather than
                // from a companion object.
                return CpgOffersListArguments.Redeemed.INSTANCE.serializer();
            // Codes other than 0, 1 and 2, such as 3 or -1, return the LedgerRecordAction
            // serializer.
            default:
                return LedgerRecordAction.Companion.serializer();
        }
    }
}
