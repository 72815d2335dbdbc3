/*
 * Replays OldSwiftlyCircularCoreSampleScreen when invoked, using the Composer argument and the
 * changed mask captured in the constructor.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.OldSwiftlyCircularCoreSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OldCircularCoreSampleScreenContent implements Function2 {
    public final int $$changed;

    public OldCircularCoreSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. The Integer's value
     * is discarded, and the call always gets $$changed | 1 through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        OldSwiftlyCircularCoreSampleScreenKt.OldSwiftlyCircularCoreSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
