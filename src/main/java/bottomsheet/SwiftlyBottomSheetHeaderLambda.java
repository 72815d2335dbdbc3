package bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SwiftlyBottomSheetHeader. Note that the constructor takes flags first and the
 * close callback second.
 */
public final class SwiftlyBottomSheetHeaderLambda implements Function2 {
    public final Function0 onClose;
    public final int changedFlags;

    public SwiftlyBottomSheetHeaderLambda(int i, Function0 function0) {
        this.onClose = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 forces the restarted header to recompose, and updateChangedFlags rewrites the
        // stored bits for the restart.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyBottomSheetKt.SwiftlyBottomSheetHeader(this.onClose, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
