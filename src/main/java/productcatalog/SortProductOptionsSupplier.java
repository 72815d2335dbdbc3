/*
 * When called, provides the serializer that the SortProductOptions companion object returns from
 * serializer().
 */
package productcatalog;

import com.caltano.platform.swiftlyservice.productcatalog.model.SortProductOptions;

import kotlin.jvm.functions.Function0;

public final class SortProductOptionsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SortProductOptions.Companion.serializer();
    }
}
