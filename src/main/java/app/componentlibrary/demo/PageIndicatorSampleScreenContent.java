/*
 * Calls SwiftlyPageIndicatorSampleScreen again each time it is invoked, carrying the changed mask
 * from the call that created it.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyPageIndicatorSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageIndicatorSampleScreenContent implements Function2 {
    public final int $$changed;

    public PageIndicatorSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * Unboxes and drops the second argument. The screen receives updateChangedFlags of the stored
     * mask with bit 0 set; for example, 4 becomes 5 before the update.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyPageIndicatorSampleScreenKt.SwiftlyPageIndicatorSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
