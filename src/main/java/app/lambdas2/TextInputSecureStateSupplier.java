/*
 * Returns the serializer for the Secure variant of the text input view state, taken from that
 * variant's companion.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;

import kotlin.jvm.functions.Function0;

public final class TextInputSecureStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyTextInputViewState.Secure.Companion.serializer();
    }
}
