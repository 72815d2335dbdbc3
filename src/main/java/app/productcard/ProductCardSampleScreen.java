/*
 * Composer callback that draws one of two screens, picked by a stored index. Index 0 hands the
 * stored flags to renderProductCardSkeletonRestart and returns its result. Any other value adjusts
 * the flags and calls SwiftlyOnSaleForYouSampleScreen, returning Unit.
 */
package app.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyOnSaleForYouSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardSampleScreen implements Function2 {
    // Selects which composable this shared lambda restarts
    public final int switchIndex;
    public final int changed;

    /**
     * Flags come first in the constructor and the index second, the reverse of field order.
     */
    public ProductCardSampleScreen(int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (switchIndex) {
            case 0: {
                // The skeleton branch forwards the stored flags as they are, with no low-bit
                // change.
                changedValue.getClass();
                return SwiftlyVProductCardKt.renderProductCardSkeletonRestart(changed, composer);
            }
            default: {
                changedValue.intValue();
                // Stored flags of 4 are passed on as updateChangedFlags(5); the invoke argument is
                // only unboxed and then discarded.
                SwiftlyOnSaleForYouSampleScreenKt.SwiftlyOnSaleForYouSampleScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
