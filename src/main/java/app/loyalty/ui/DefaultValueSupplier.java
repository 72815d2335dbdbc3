/*
 * Returns a fixed default chosen by kind: null for 0, the no-message view state serializer for 1,
 * a new empty ArrayList for 2, and the coupon tags serializer otherwise.
 */
package app.loyalty.ui;


import com.caltano.platform.swiftlyservice.loyalty.model.CouponTags;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 2 builds a fresh list on each call. Negative kinds and kinds above 2 fall to the
        // coupon tags serializer.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return SwiftlyZalsaNoMessageViewState.Companion.serializer();
            case 2:
                return new ArrayList();
            default:
                return CouponTags.Companion.serializer();
        }
    }
}
