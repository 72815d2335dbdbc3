/*
 * Callback class shared by two composables. The variant chosen at construction decides whether
 * invoke calls SwiftlyPipsSampleScreen or SwiftlyMelroZoPreview, each with the given Composer.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyPipsSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PipsOrMelroZoPreviewContent implements Function2 {
    public final int $$changed;
    // 0 shows the pips sample screen, anything else the member sheet preview
    public final int variant;

    public PipsOrMelroZoPreviewContent(int changed, int variant) {
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches build the same flags: $$changed with the force bit set. For example,
        // variant 3 falls to the default branch and draws SwiftlyMelroZoPreview, as does any
        // variant other than 0.
        switch (this.variant) {
            case 0:
                SwiftlyPipsSampleScreenKt.SwiftlyPipsSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
            default:
                SwiftlyMelroZoPreviewKt.SwiftlyMelroZoPreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
