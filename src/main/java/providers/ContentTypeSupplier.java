/*
 * Supplier that returns the ContentType companion's serializer each time it is invoked.
 */
package providers;

import com.caltano.platform.swiftlyservice.homepage.model.ContentType;

import kotlin.jvm.functions.Function0;

public final class ContentTypeSupplier implements Function0 {
    public final Object invoke() {
        return ContentType.Companion.serializer();
    }
}
