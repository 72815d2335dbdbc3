/*
 * Returns the serializer for BonusOfferRedeemedStatus, taken from its companion object each time
 * it is invoked.
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferRedeemedStatus;

import kotlin.jvm.functions.Function0;

public final class BonusOfferRedeemedStatusSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BonusOfferRedeemedStatus.Companion.serializer();
    }
}
