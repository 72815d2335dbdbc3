/*
 * Holds an icon view state and a changed mask. When invoked with a Composer, it delegates to
 * SwiftlyDecoratorKt.recomposeIcon and returns whatever that call returns.
 */
package ui.decorator;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyIconContent implements Function2 {
    public final SwiftlyIconViewState iconState;
    public final int changedFlags;

    public SwiftlyIconContent(SwiftlyIconViewState swiftlyIconViewState, int i) {
        this.iconState = swiftlyIconViewState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // This call takes the mask first and the state last, the reverse of the constructor order.
        // A non-Integer second argument throws before this line is reached.
        return SwiftlyDecoratorKt.recomposeIcon(this.changedFlags, (Composer) obj, this.iconState);
    }
}
