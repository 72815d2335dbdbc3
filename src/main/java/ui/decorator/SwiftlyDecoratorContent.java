package ui.decorator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecoratorKt;
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback that calls SwiftlyDecorator again with the view state, modifier and both flag values it
 * captured.
 */
public final class SwiftlyDecoratorContent implements Function2 {
    public final SwiftlyDecoratorViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public SwiftlyDecoratorContent(SwiftlyDecoratorViewState swiftlyDecoratorViewState, Modifier modifier, int i, int i2) {
        this.viewState = swiftlyDecoratorViewState;
        this.modifier = modifier;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets the lowest bit on the captured flags before updateChangedFlags. For example,
        // captured 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // extraFlags is passed unchanged, without the "| 1" step.
        int i = this.extraFlags;
        SwiftlyDecoratorKt.SwiftlyDecorator(this.viewState, this.modifier, (Composer) obj, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
