/*
 * Re-runs SwiftlyTotalActionSampleScreen from a Composer passed in and the changed mask stored
 * when this Function2 was constructed.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyTotalActionSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotalActionSampleScreenContent implements Function2 {
    public final int $$changed;

    public TotalActionSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The force bit keeps the screen from skipping. The caller's Integer is unboxed, so a null
        // argument throws, but its value is not used.
        SwiftlyTotalActionSampleScreenKt.SwiftlyTotalActionSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
