/*
 * Lazily supplies a serializer picked by the int kind set at construction; each invoke rereads the
 * final kind and fetches the serializer then, so one instance always returns the same choice.
 */
package app.defaults;

import com.caltano.platform.swiftlyservice.loyalty.model.CategoryMappingStatus;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsExternalEvent;
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsExternalEvent;

import kotlin.jvm.functions.Function0;

public final class ExternalEventSupplier implements Function0 {
    public final int kind;

    public ExternalEventSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CashOutMethodsExternalEvent.Companion.serializer();
            case 1:
                return CouponDetailsExternalEvent.DidClickSignIn.INSTANCE.serializer();
            // Kinds other than 0 and 1, such as 2 or -5, all return the category mapping status
            // serializer.
            default:
                return CategoryMappingStatus.Companion.serializer();
        }
    }
}
