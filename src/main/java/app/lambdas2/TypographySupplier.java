/*
 * Zero-argument Kotlin function that always returns the serializer from SemanticTypography's
 * companion.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SemanticTypography;

import kotlin.jvm.functions.Function0;

public final class TypographySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SemanticTypography.Companion.serializer();
    }
}
