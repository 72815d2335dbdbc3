/*
 * Keeps the collapsed loyalty card state so Compose can redraw the card on the reward list. invoke
 * passes that state, the raw changed mask and the Composer to rewardListCard and returns its
 * result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardListScreenKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState;

import kotlin.jvm.functions.Function2;

public final class RewardListCardLambda implements Function2<Composer, Integer, Object> {
    public final SwiftlyLoyaltyCardCollapsedViewState cardViewState;
    public final int changed;

    public RewardListCardLambda(SwiftlyLoyaltyCardCollapsedViewState swiftlyLoyaltyCardCollapsedViewState, int changed) {
        this.cardViewState = swiftlyLoyaltyCardCollapsedViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // changed is forwarded unchanged, and a null num fails during the unboxing above before
        // this call is reached.
        return RewardListScreenKt.rewardListCard(this.changed, composer, this.cardViewState);
    }
}
