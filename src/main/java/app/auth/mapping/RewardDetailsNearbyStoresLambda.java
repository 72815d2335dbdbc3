/*
 * Keeps the reward details state and the nearby stores state so Compose can recompose the nearby
 * stores part of the reward details screen. invoke hands both states, the raw changed mask and the
 * Composer to rewardDetailsNearbyStores.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreenKt;
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewState;
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsViewState;

import kotlin.jvm.functions.Function2;

public final class RewardDetailsNearbyStoresLambda implements Function2<Composer, Integer, Object> {
    public final NearbyStoresViewState nearbyStoresViewState;
    public final RewardDetailsViewState rewardDetailsViewState;
    public final int changed;

    /**
     * The constructor takes the reward details state first, but invoke passes the nearby stores
     * state first. These are different types, so swapping them in a change would not compile.
     */
    public RewardDetailsNearbyStoresLambda(RewardDetailsViewState rewardDetailsViewState, NearbyStoresViewState nearbyStoresViewState, int changed) {
        this.nearbyStoresViewState = nearbyStoresViewState;
        this.rewardDetailsViewState = rewardDetailsViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        return RewardDetailsScreenKt.rewardDetailsNearbyStores(this.changed, composer, this.nearbyStoresViewState, this.rewardDetailsViewState);
    }
}
