/*
 * Zero-argument Kotlin function whose every call returns the serializer held by the companion of
 * SwiftlyHCouponCardViewState.Content.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState;

import kotlin.jvm.functions.Function0;

public final class CouponCardContentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyHCouponCardViewState.Content.Companion.serializer();
    }
}
