/*
 * Each invoke returns the top-level SwiftlyTextInputViewState serializer from its companion, not
 * the Secure variant's.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;

import kotlin.jvm.functions.Function0;

public final class TextInputStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyTextInputViewState.Companion.serializer();
    }
}
