/*
 * Returns one of three companion serializers, chosen by the variant fixed at construction. Variant
 * 0 gives ContentState's and 1 gives CouponsListExternalEvent's. Any other value, such as 2 or -1,
 * gives ContentBlockSize's.
 */
package app.cashback.lambdas;

import com.caltano.platform.swiftlyservice.federatedcontent.model.ContentBlockSize;
import com.caltano.platform.ui.cashback.balance.ContentState;
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent;

import kotlin.jvm.functions.Function0;

public final class ContentStateProvider implements Function0 {
    /**
     * Set only in the constructor, so a given instance returns the same serializer on every call.
     */
    public final int variant;

    public ContentStateProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ContentState.Companion.serializer();
            case 1:
                return CouponsListExternalEvent.Companion.serializer();
            default:
                return ContentBlockSize.Companion.serializer();
        }
    }
}
