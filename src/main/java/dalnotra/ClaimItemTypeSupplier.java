/*
 * Each invocation returns the serializer that the ClaimItemType companion object supplies.
 */
package dalnotra;

import com.caltano.platform.swiftlyservice.loyalty.model.ClaimItemType;

import kotlin.jvm.functions.Function0;

public final class ClaimItemTypeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ClaimItemType.Companion.serializer();
    }
}
