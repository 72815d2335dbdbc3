/*
 * Returns the serializer that the SwiftlyButtonContent companion provides, fetched through the
 * companion on each invoke.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;

import kotlin.jvm.functions.Function0;

public final class ButtonContentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyButtonContent.Companion.serializer();
    }
}
