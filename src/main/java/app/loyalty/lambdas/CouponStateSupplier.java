/*
 * Returns one of two serializers on demand, chosen by the int given to the constructor. An id of 0
 * yields the serializer from SwiftlyChallengeCardViewState.Content's companion, and any other id
 * yields the one from CouponState's companion. Each invoke asks the companion again.
 */
package app.loyalty.lambdas;

import com.caltano.platform.swiftlyservice.loyalty.model.CouponState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState;

import kotlin.jvm.functions.Function0;

public final class CouponStateSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public CouponStateSupplier(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return SwiftlyChallengeCardViewState.Content.Companion.serializer();
            default:
                return CouponState.Companion.serializer();
        }
    }
}
