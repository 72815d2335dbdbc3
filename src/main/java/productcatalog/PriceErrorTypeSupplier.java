/*
 * Returns the serializer for PriceErrorType, taken from its companion object each time it is
 * invoked.
 */
package productcatalog;

import com.caltano.platform.swiftlyservice.productcatalog.model.PriceErrorType;

import kotlin.jvm.functions.Function0;

public final class PriceErrorTypeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return PriceErrorType.Companion.serializer();
    }
}
