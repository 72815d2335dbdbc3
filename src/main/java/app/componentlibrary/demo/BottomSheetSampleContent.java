/*
 * Restart callback for the bottom sheet sample screen, holding only the change flags from its
 * first call.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyBottomSheetSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetSampleContent implements Function2 {
    public final int $$changed;

    public BottomSheetSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // This screen takes the composer first and the flags second. The flags get bit 0 set to
        // force a rerun, and invoke's flags argument is unused.
        SwiftlyBottomSheetSampleScreenKt.SwiftlyBottomSheetSampleScreen(composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
