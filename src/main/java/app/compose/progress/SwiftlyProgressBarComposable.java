/*
 * Runs the progress-bar composable again with the captured view state inside the Composer it
 * receives. Its changed flags come from the value captured at construction, and it returns Unit.
 */
package app.compose.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar.SwiftlyProgressBarKt;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyProgressBarComposable implements Function2 {
    public final SwiftlyProgressBarViewState state;
    public final int changed;

    public SwiftlyProgressBarComposable(SwiftlyProgressBarViewState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of the captured flags is set before updateChangedFlags processes them, so
        // a captured 4 becomes 5. A non-Number second argument fails the unboxing above with
        // ClassCastException.
        SwiftlyProgressBarKt.SwiftlyProgressBar(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
