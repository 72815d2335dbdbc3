/*
 * A two-argument Compose function object that calls SwiftlyBottomSheetHeader again with the
 * captured close callback and the Composer it is given, so the runtime can restart the header with
 * its original inputs.
 */
package bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyBottomSheetHeaderLambda implements Function2 {
    public final Function0 onClose;
    public final int changedFlags;

    public SwiftlyBottomSheetHeaderLambda(int changed, Function0 onClose) {
        this.onClose = onClose;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags saved at construction get bit 0, Compose's force flag, set and pass through
        // updateChangedFlags. The incoming Integer is unboxed, but its value plays no part in the
        // call.
        SwiftlyBottomSheetKt.SwiftlyBottomSheetHeader(this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
