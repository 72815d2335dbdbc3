/*
 * Zero-argument Kotlin function that always returns the serializer from SegmentStyle's companion.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SegmentStyle;

import kotlin.jvm.functions.Function0;

public final class SegmentStyleSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SegmentStyle.Companion.serializer();
    }
}
