/*
 * Captures a single-choice filter view state, a modifier and two flag words so Compose can call
 * this function with a composer to redraw SwiftlySingleChoiceFilter. invoke always returns Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlysinglechoicefilter.SwiftlySingleChoiceFilterKt;
import com.caltano.platform.ui.componentCore.SwiftlySingleChoiceFilterViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes SwiftlySingleChoiceFilter with the captured arguments.
public final class SwiftlySingleChoiceFilterComposable implements Function2 {
    public final SwiftlySingleChoiceFilterViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SwiftlySingleChoiceFilterComposable(SwiftlySingleChoiceFilterViewState swiftlySingleChoiceFilterViewState, Modifier modifier, int changedFlags, int defaultFlags) {
        this.viewState = swiftlySingleChoiceFilterViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and touched: a non-Integer throws ClassCastException
        // and null throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit before the helper, so captured flags 2 become 3. defaultFlags is
        // passed on as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The call order is view state, modifier, composer, adjusted flags, then default flags.
        SwiftlySingleChoiceFilterKt.SwiftlySingleChoiceFilter(this.viewState, this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
