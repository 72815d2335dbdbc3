/*
 * Supplier that returns the RetailerDisplayIntent companion's serializer each time it is invoked.
 */
package providers;

import com.caltano.platform.swiftlyservice.homepage.model.RetailerDisplayIntent;

import kotlin.jvm.functions.Function0;

public final class RetailerDisplayIntentSupplier implements Function0 {
    public final Object invoke() {
        return RetailerDisplayIntent.Companion.serializer();
    }
}
