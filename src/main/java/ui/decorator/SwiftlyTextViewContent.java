/*
 * Captures a text view state, a Modifier and a changed mask. On invoke, it passes them with the
 * given Composer to SwiftlyDecoratorKt.recomposeText.
 */
package ui.decorator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTextViewContent implements Function2 {
    public final SwiftlyTextViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;

    public SwiftlyTextViewContent(SwiftlyTextViewState swiftlyTextViewState, Modifier modifier, int i) {
        this.viewState = swiftlyTextViewState;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The arguments go in the order mask, composer, modifier, state. The mask is the captured
        // one, not the Integer passed in, and it is sent unmodified.
        return SwiftlyDecoratorKt.recomposeText(this.changedFlags, (Composer) obj, this.modifier, this.viewState);
    }
}
