/*
 * Function2 that reruns SwiftlyKeyTileSampleScreen on demand, carrying only the changed mask from
 * the call that built it.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyKeyTileSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyTileSampleScreenContent implements Function2 {
    public final int $$changed;

    public KeyTileSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * The first argument is cast to Composer because the screen takes it as its last parameter;
     * the Integer argument is discarded after unboxing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyKeyTileSampleScreenKt.SwiftlyKeyTileSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
