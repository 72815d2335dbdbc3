/*
 * Zero-argument Kotlin function whose every call returns the serializer held by the companion of
 * SwiftlyHCouponCardViewState.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState;

import kotlin.jvm.functions.Function0;

public final class CouponCardStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyHCouponCardViewState.Companion.serializer();
    }
}
