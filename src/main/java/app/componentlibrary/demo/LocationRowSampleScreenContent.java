/*
 * Calls SwiftlyLocationRowSampleScreen again each time it is invoked, using a stored changed mask
 * and the Composer supplied by the caller.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyLocationRowSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationRowSampleScreenContent implements Function2 {
    public final int $$changed;

    public LocationRowSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 before updateChangedFlags forces execution. For example, a stored mask of
        // 6 becomes 7, which then goes through updateChangedFlags.
        SwiftlyLocationRowSampleScreenKt.SwiftlyLocationRowSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
