/*
 * Re-invokes SwiftlyIxmeTorSampleScreen with the Composer it is given, so the screen can be
 * redrawn from the mask kept in $$changed.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyIxmeTorSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for SwiftlyIxmeTorSampleScreen. It holds only the changed flags captured at
 * the original call.
 */
public final class IxmeTorSampleScreenContent implements Function2 {
    public final int $$changed;

    public IxmeTorSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The int passed to invoke is unboxed but not read. The screen receives the stored mask
        // with bit 0 forced on, so it runs rather than skipping.
        SwiftlyIxmeTorSampleScreenKt.SwiftlyIxmeTorSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
