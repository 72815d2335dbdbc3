/*
 * Renders one of three composables from a single `Function2` lambda class, chosen by `classId`.
 * With 0, a coupons list view model is rendered as bottom sheet content. With 1, a button state
 * goes to `recomposeButton`. Any other value sends a web view component state to
 * `recomposeWebView`. Only the sheet branch alters the flags before passing them on.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardKt;
import com.caltano.platform.compose.brandlandingpage.video.SwiftlyVideoPlayerKt;
import com.caltano.platform.compose.loyalty.coupons.ext.CouponsListBottomSheetExtKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonVideoOrSheetContent implements Function2 {
    public final int classId;
    /**
     * The object must match the type cast in the `classId` branch, or `invoke` throws
     * `ClassCastException`.
     */
    public final Object argument;
    public final int changed;

    /**
     * The parameters map as: first to `changed`, second to `classId`, third to `argument`.
     */
    public ButtonVideoOrSheetContent(int i, int i2, Object obj) {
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
                integer.intValue();
                // Bit 0 is set on the stored flags; for example, 6 becomes 7 before
                // `updateChangedFlags`.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CouponsListBottomSheetExtKt.BottomSheetContent((CouponsListViewModel) this.argument, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // `getClass` on the boxed value throws on null and otherwise ignores it.
                integer.getClass();
                SwiftlyButtonViewState state = (SwiftlyButtonViewState) this.argument;
                return SwiftlyAddressCardKt.recomposeButton(this.changed, composer, state);
            // Every `classId` other than 0 and 1, including negative values, lands here.
            default:
                integer.getClass();
                SwiftlyWebViewComponentViewState it = (SwiftlyWebViewComponentViewState) this.argument;
                // The callee's return value is handed back to Compose unchanged.
                return SwiftlyVideoPlayerKt.recomposeWebView(this.changed, composer, it);
        }
    }
}
