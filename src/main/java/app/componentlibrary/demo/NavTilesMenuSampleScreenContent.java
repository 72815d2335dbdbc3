/*
 * Function2 that calls SwiftlyNavTilesMenuSampleScreen again, supplying the Composer it is handed
 * and flags rebuilt from its one stored int.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyNavTilesMenuSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavTilesMenuSampleScreenContent implements Function2 {
    public final int $$changed;

    public NavTilesMenuSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The force bit is ORed in before updateChangedFlags so the screen executes; the Integer
        // passed to invoke only has to unbox.
        SwiftlyNavTilesMenuSampleScreenKt.SwiftlyNavTilesMenuSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
