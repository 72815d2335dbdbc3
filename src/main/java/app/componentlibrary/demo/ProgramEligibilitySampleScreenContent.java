/*
 * Function2 that re-invokes SwiftlyProgramEligibilitySampleScreen with the Composer it receives
 * and a mask derived from the int saved at construction.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyProgramEligibilitySampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgramEligibilitySampleScreenContent implements Function2 {
    public final int $$changed;

    public ProgramEligibilitySampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer parameter is not read beyond unboxing. ORing 1 into $$changed forces the
        // screen to run, and updateChangedFlags then adjusts the other bits before the call.
        SwiftlyProgramEligibilitySampleScreenKt.SwiftlyProgramEligibilitySampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
