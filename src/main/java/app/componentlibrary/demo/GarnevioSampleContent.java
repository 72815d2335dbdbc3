/*
 * Stores one int of change flags and, on each invoke with a composer, calls the garnevio sample
 * screen with those flags.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyGarnevioSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the garnevio sample screen, keeping the flags it was created with.
 */
public final class GarnevioSampleContent implements Function2 {
    public final int $$changed;

    public GarnevioSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is set with | 1 before updateChangedFlags so the screen is forced to run. The
        // flags argument to invoke is unboxed and dropped.
        SwiftlyGarnevioSampleScreenKt.SwiftlyGarnevioSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
