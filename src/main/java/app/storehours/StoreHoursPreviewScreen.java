/*
 * Composer callback that draws one of two preview screens, picked by a stored index: 0 calls
 * SwiftlyStoreHoursPreview and any other value calls SwiftlyMapPinSampleScreen. Both branches set
 * the low bit of the stored flags, adjust them through updateChangedFlags, and return Unit.
 */
package app.storehours;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours.SwiftlyStoreHoursPreviewKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyMapPinSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreHoursPreviewScreen implements Function2 {
    // Selects which composable this shared lambda restarts
    public final int switchIndex;
    public final int changed;

    /**
     * Takes the flags first and the index second, the reverse of field order.
     */
    public StoreHoursPreviewScreen(int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (switchIndex) {
            case 0:
                SwiftlyStoreHoursPreviewKt.SwiftlyStoreHoursPreview(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return Unit.INSTANCE;
            // A stored index of 1, or any other non-zero value, reaches this branch.
            default:
                SwiftlyMapPinSampleScreenKt.SwiftlyMapPinSampleScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
