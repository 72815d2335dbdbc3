/*
 * Captures the arguments of a SwiftlyDecorator call so the composable can run again later under a
 * Composer passed as the first argument. The second argument must be an Integer, but its value is
 * ignored.
 */
package ui.decorator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorKt;
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyDecoratorContent implements Function2 {
    public final SwiftlyDecoratorViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public SwiftlyDecoratorContent(SwiftlyDecoratorViewState swiftlyDecoratorViewState, Modifier modifier, int changedFlags, int extraFlags) {
        this.viewState = swiftlyDecoratorViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Sets bit 0 of the stored mask before the runtime adjusts it; for example, 4 becomes 5. A
        // non-Integer second argument has already thrown ClassCastException by this point.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // extraFlags is passed through unchanged, unlike changedFlags.
        SwiftlyDecoratorKt.SwiftlyDecorator(this.viewState, this.modifier, (Composer) composerArg, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
