/*
 * Wraps a decorator view state and a changed mask as a two-argument function. When run with a
 * Composer, it hands both to SwiftlyDecoratorKt.recomposeFullText and returns that call's result.
 */
package ui.decorator;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorKt;
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyDecoratorBodyContent implements Function2 {
    public final SwiftlyDecoratorViewState viewState;
    public final int changedFlags;

    public SwiftlyDecoratorBodyContent(SwiftlyDecoratorViewState swiftlyDecoratorViewState, int i) {
        this.viewState = swiftlyDecoratorViewState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer to check its type. The mask stored at
        // construction is passed instead of that argument.
        return SwiftlyDecoratorKt.recomposeFullText(this.changedFlags, (Composer) obj, this.viewState);
    }
}
