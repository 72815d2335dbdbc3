/*
 * Zero-argument Kotlin function whose int code, fixed at construction, picks one of five
 * serializers. invoke returns the serializer for AdActionType, SwiftlyChallengeStatusStyle,
 * ChallengesListWidgetCompositeIntent, CpgOffersListArguments or LedgerAction, and each call with
 * the same code gives the same choice.
 */
package app.lambdas2;

import com.caltano.platform.swiftlyservice.loyalty.model.LedgerAction;
import com.caltano.platform.ui.componentCore.AdActionType;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle;
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengesListWidgetCompositeIntent;
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListArguments;

import kotlin.jvm.functions.Function0;

public final class LoyaltyDefaultSupplierA implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    /**
     * Any int is accepted; the switch below sorts out unknown values.
     */
    public LoyaltyDefaultSupplierA(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AdActionType.Companion.serializer();
            case 1:
                return SwiftlyChallengeStatusStyle.Companion.serializer();
            case 2:
                return ChallengesListWidgetCompositeIntent.Companion.serializer();
            case 3:
                return CpgOffersListArguments.Companion.serializer();
            // Codes 4 and above, and all negative codes, fall through to the LedgerAction
            // serializer.
            default:
                return LedgerAction.Companion.serializer();
        }
    }
}
