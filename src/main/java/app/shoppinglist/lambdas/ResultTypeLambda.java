/*
 * Zero-argument supplier that returns a Companion serializer chosen by variant: 0 for ResultType,
 * 1 for the coupon card view state, and any other value, negative ones included, for the reward
 * points details intent. The lambda holds no other state, so each invoke repeats the call.
 */
package app.shoppinglist.lambdas;

import com.caltano.platform.swiftlyservice.shoppinglist.model.ResultType;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsIntent;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the variant picks which body runs.
public final class ResultTypeLambda implements Function0 {

    public final int variant;

    public ResultTypeLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ResultType.Companion.serializer();
            case 1:
                return SwiftlyVCouponCardViewState.Companion.serializer();
            default:
                return RewardPointsHistoryDetailsIntent.Companion.serializer();
        }
    }
}
