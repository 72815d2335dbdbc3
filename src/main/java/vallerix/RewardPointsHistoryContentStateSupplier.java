/*
 * Provides the serializer that the RewardPointsHistoryContentState companion object returns,
 * fetched again on every invocation.
 */
package vallerix;

import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState;

import kotlin.jvm.functions.Function0;

public final class RewardPointsHistoryContentStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return RewardPointsHistoryContentState.Companion.serializer();
    }
}
