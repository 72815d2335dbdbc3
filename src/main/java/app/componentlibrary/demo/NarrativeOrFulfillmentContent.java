/*
 * Serves two composables from one callback class. Invoke switches on the variant fixed at
 * construction and calls either SwiftlyNarrativeSampleScreen or SwiftlyPrireTixPreview. Both
 * branches pass the given Composer and the same forced changed mask.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector.SwiftlyPrireTixPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyNarrativeSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NarrativeOrFulfillmentContent implements Function2 {
    public final int $$changed;
    // 0 shows the narrative sample screen, anything else the fulfillment selector preview
    public final int variant;

    public NarrativeOrFulfillmentContent(int changed, int variant) {
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variant 0 calls the narrative screen with the Composer first, as that function's
        // parameters are ordered. Any other value, such as 1 or -1, takes the default branch.
        switch (this.variant) {
            case 0:
                SwiftlyNarrativeSampleScreenKt.SwiftlyNarrativeSampleScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                SwiftlyPrireTixPreviewKt.SwiftlyPrireTixPreview(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
