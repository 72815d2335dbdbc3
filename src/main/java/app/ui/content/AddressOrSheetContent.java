/*
 * Renders one of two composables from a single `Function2` lambda class invoked by Compose. With
 * `classId` 0, the argument is shown as coupon-and-rebate bottom sheet content. With any other
 * value, it goes to `recomposeAddressItem` as an address item state. The argument is stored as a
 * plain `Object` and cast only in the chosen branch.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard.SwiftlyAddressCardKt;
import com.caltano.platform.compose.loyalty.coupons.ext.CouponsListBottomSheetExtKt;
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressOrSheetContent implements Function2 {
    public final int classId;
    /**
     * The object's expected type depends on `classId`, and a mismatched pair fails with
     * `ClassCastException` at invoke time.
     */
    public final Object argument;
    public final int changed;

    /**
     * The first argument becomes `changed` and the second becomes `classId`.
     */
    public AddressOrSheetContent(int i, int i2, Object obj) {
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
                // Unboxing is kept only for its effect: a null `Integer` throws before rendering.
                integer.intValue();
                // Bit 0 is forced on, so a stored `changed` of 0 is passed on as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CouponsListBottomSheetExtKt.BottomSheetContent((CouponsAndRebatesListViewState) this.argument, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                SwiftlyAddressItemViewState state = (SwiftlyAddressItemViewState) this.argument;
                // Here the raw `changed` is passed, without the bit-0 step of the sheet branch.
                return SwiftlyAddressCardKt.recomposeAddressItem(this.changed, composer, state);
        }
    }
}
