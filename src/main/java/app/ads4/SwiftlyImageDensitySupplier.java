/*
 * Zero-argument function that returns the SwiftlyImageDensity companion's serializer on every
 * invoke, caching nothing itself.
 */
package app.ads4;

import com.caltano.platform.swiftlyservice.ads.model.SwiftlyImageDensity;

import kotlin.jvm.functions.Function0;

public final class SwiftlyImageDensitySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyImageDensity.Companion.serializer();
    }
}
