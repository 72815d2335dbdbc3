/*
 * Holds a progress-bar view state and a changed-flag int captured at construction. When invoked as
 * a two-argument function with a Composer, it passes both to the library helper that rerenders the
 * progress bar with top trailing text, and returns that helper's result.
 */
package app.compose.progress;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar.SwiftlyProgressBarKt;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;

import kotlin.jvm.functions.Function2;

public final class ProgressBarAContent implements Function2 {
    public final SwiftlyProgressBarViewState state;
    public final int changed;

    public ProgressBarAContent(SwiftlyProgressBarViewState state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The call's own flag argument is unboxed and dropped above, so only the flags captured at
        // construction reach the helper.
        return SwiftlyProgressBarKt.rerenderProgressBarWithTopTrailingText$lambda$1(this.changed, composer, this.state);
    }
}
