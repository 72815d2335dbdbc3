/*
 * Supplies, when invoked, the serializer that the BonusOfferClippedStatus companion object returns
 * from serializer().
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferClippedStatus;

import kotlin.jvm.functions.Function0;

public final class BonusOfferClippedStatusSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BonusOfferClippedStatus.Companion.serializer();
    }
}
