/*
 * Zero-argument function that returns the AdActionType companion's serializer each time invoke is
 * called.
 */
package app.ads4;

import com.caltano.platform.swiftlyservice.ads.model.AdActionType;

import kotlin.jvm.functions.Function0;

public final class AdActionTypeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return AdActionType.Companion.serializer();
    }
}
