/*
 * Calls SwiftlyFilterOptionsSampleScreen again with the composer it is handed and the changed mask
 * it saved when built, then returns Unit.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyFilterOptionsSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for SwiftlyFilterOptionsSampleScreen. Its only captured state is the changed mask from the first call.
 */
public final class FilterOptionsScreenContent implements Function2 {
    public final int $$changed;

    public FilterOptionsScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed in is unboxed but never used; the saved mask, with its lowest
        // bit set, goes through updateChangedFlags before the screen gets it.
        SwiftlyFilterOptionsSampleScreenKt.SwiftlyFilterOptionsSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
