/*
 * Restart callback for the refine drawer sample screen, keeping the change flags of its first
 * call.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyRefineDrawerSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefineDrawerSampleContent implements Function2 {
    public final int $$changed;

    public RefineDrawerSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // This screen takes the composer before the flags. The | 1 sets bit 0 to force the rerun,
        // and invoke's flags argument is unused.
        SwiftlyRefineDrawerSampleScreenKt.SwiftlyRefineDrawerSampleScreen(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
