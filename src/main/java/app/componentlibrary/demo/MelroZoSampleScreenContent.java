/*
 * When invoked with a Composer and an Integer, calls SwiftlyMelroZoSampleScreen again using the
 * mask saved in the constructor.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyMelroZoSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for SwiftlyMelroZoSampleScreen. The only captured state is the changed mask
 * of the first call.
 */
public final class MelroZoSampleScreenContent implements Function2 {
    public final int $$changed;

    public MelroZoSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument has no effect besides unboxing, which throws on null. The screen
        // gets $$changed with bit 0 set, so it runs instead of being skipped.
        SwiftlyMelroZoSampleScreenKt.SwiftlyMelroZoSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
