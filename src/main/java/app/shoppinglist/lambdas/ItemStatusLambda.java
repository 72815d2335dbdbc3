/*
 * Zero-argument supplier whose variant picks what invoke returns: 0 returns
 * ItemStatus.createSerializer(), 1 returns Unit, 2 returns the top bar Simple second-field
 * serializer, and any other value returns the reward points details content serializer. The lambda
 * keeps no result, so each invoke calls the chosen method again.
 */
package app.shoppinglist.lambdas;

import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemStatus;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda class; the variant picks which body runs.
public final class ItemStatusLambda implements Function0 {

    public final int variant;

    public ItemStatusLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ItemStatus.createSerializer();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SwiftlyTopBarViewState.Simple.createSecondFieldSerializer();
            default:
                return RewardPointsHistoryDetailsContentViewState.createSerializer();
        }
    }
}
