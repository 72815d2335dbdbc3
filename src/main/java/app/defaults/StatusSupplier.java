/*
 * Returns a serializer chosen by kind: 0 gives the find-more-deals cash-out event, 1 the rebate
 * authorization event, and anything else the challenge flag serializer.
 */
package app.defaults;

import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeFlag;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsExternalEvent;
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsExternalEvent;

import kotlin.jvm.functions.Function0;

public final class StatusSupplier implements Function0 {
    public final int kind;

    public StatusSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 ask singleton event objects for their own serializer rather than
                // going through a companion.
                return CashOutMethodsExternalEvent.DidClickFindMoreDeals.INSTANCE.serializer();
            case 1:
                return CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired.INSTANCE.serializer();
            default:
                return ChallengeFlag.Companion.serializer();
        }
    }
}
