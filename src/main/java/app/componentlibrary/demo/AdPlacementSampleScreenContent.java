/*
 * Re-runs the SwiftlyAdPlacementSampleScreen composable when called with a Composer, reusing the
 * changed mask stored at construction.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyAdPlacementSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdPlacementSampleScreenContent implements Function2 {
    public final int $$changed;

    public AdPlacementSampleScreenContent(int i) {
        this.$$changed = i;
    }

    /**
     * The int argument is unboxed and then dropped. The flags come from $$changed with bit 0 set,
     * which forces the screen to run rather than skip.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwiftlyAdPlacementSampleScreenKt.SwiftlyAdPlacementSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
