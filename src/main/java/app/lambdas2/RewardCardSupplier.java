/*
 * Zero-argument Kotlin function whose constructor code picks one of four serializers. They come
 * from static methods on DropdownMenuItem, SwiftlyRewardCardViewState,
 * CpgOffersListExternalEvent.DidPressCpgOfferViewAllClicked and PointsHistoryActivityType.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryActivityType;
import com.caltano.platform.ui.componentCore.DropdownMenuItem;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListExternalEvent;

import kotlin.jvm.functions.Function0;

public final class RewardCardSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public RewardCardSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // This case uses thirdVariantSerializer from DropdownMenuItem.
                return DropdownMenuItem.thirdVariantSerializer();
            case 1:
                return SwiftlyRewardCardViewState.serializer();
            case 2:
                return CpgOffersListExternalEvent.DidPressCpgOfferViewAllClicked.serializer();
            // Any code outside 0 to 2, for example 4 or -1, returns the PointsHistoryActivityType
            // serializer.
            default:
                return PointsHistoryActivityType.serializer();
        }
    }
}
