/*
 * Returns the serializer for the Content variant of the V coupon card view state, obtained from
 * that variant's companion.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.jvm.functions.Function0;

public final class VCouponCardContentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyVCouponCardViewState.Content.Companion.serializer();
    }
}
