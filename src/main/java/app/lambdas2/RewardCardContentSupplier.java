/*
 * Zero-argument Kotlin function whose constructor code picks one of four serializers. Each is read
 * through a static serializer method on DropdownMenuItem, SwiftlyRewardCardViewState.Content,
 * CpgOffersListExternalEvent.DidSelectRedeemedCpgOffers or PointsHistoryCompletedChallengeFlag.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.PointsHistoryCompletedChallengeFlag;
import com.caltano.platform.ui.componentCore.DropdownMenuItem;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListExternalEvent;

import kotlin.jvm.functions.Function0;

public final class RewardCardContentSupplier implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public RewardCardContentSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // This case uses fourthVariantSerializer, not one of the other DropdownMenuItem
                // serializer methods.
                return DropdownMenuItem.fourthVariantSerializer();
            case 1:
                return SwiftlyRewardCardViewState.Content.serializer();
            case 2:
                return CpgOffersListExternalEvent.DidSelectRedeemedCpgOffers.serializer();
            // Codes 3 and up, and negative codes, return the PointsHistoryCompletedChallengeFlag
            // serializer.
            default:
                return PointsHistoryCompletedChallengeFlag.serializer();
        }
    }
}
