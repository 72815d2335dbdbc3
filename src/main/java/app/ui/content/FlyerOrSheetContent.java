/*
 * Renders one of two composables from a single `Function2` lambda class invoked by Compose. With
 * `classId` 0, a coupons-and-rebates view model is drawn as bottom sheet content. With any other
 * value, a page indicator state goes to `recomposePageIndicator`. The untyped argument is cast
 * only inside the chosen branch.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.flyers.fullscreen.FullscreenFlyerScreenKt;
import com.caltano.platform.compose.loyalty.coupons.ext.CouponsListBottomSheetExtKt;
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlyerOrSheetContent implements Function2 {
    public final int classId;
    /**
     * The expected type follows `classId`, and a mismatch throws `ClassCastException` when
     * invoked.
     */
    public final Object argument;
    public final int changed;

    /**
     * The first parameter holds the changed flags and the second the branch selector.
     */
    public FlyerOrSheetContent(int i, int i2, Object obj) {
        this.classId = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // classId selects which composable this shared lambda class renders.
        switch (this.classId) {
            case 0:
                // The unboxed value is unused; a null `Integer` throws here.
                integer.intValue();
                // Bit 0 is OR-ed in, so a stored value of 2 becomes 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CouponsListBottomSheetExtKt.BottomSheetContent((CouponsAndRebatesListViewModel) this.argument, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                SwiftlyPageIndicatorViewState state = (SwiftlyPageIndicatorViewState) this.argument;
                // The raw `changed` value is forwarded, and the callee's result is returned as is.
                return FullscreenFlyerScreenKt.recomposePageIndicator(this.changed, composer, state);
        }
    }
}
