/*
 * Restart callback that redraws the background sample screen with the change flags it captured
 * when it was built.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyBackgroundSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundSampleContent implements Function2 {
    public final int $$changed;

    public BackgroundSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // OR-ing 1 into the captured flags sets bit 0 before updateChangedFlags, so the screen is
        // forced to run. The flags argument given to invoke is unboxed but never used.
        SwiftlyBackgroundSampleScreenKt.SwiftlyBackgroundSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
