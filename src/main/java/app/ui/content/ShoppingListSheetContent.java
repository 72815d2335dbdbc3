/*
 * Renders one of two bottom sheets from a single `Function2` lambda class invoked by Compose. With
 * `classId` 0, a coupons list state is rendered as coupon bottom sheet content. With any other
 * value, a shopping list view model is shown in the offer bottom sheet. Both branches set bit 0 on
 * the stored flags and return `Unit`.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.coupons.ext.CouponsListBottomSheetExtKt;
import com.caltano.platform.compose.shoppinglist.bottomsheet.ShoppingListOfferBottomSheetContentKt;
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListSheetContent implements Function2 {
    public final int classId;
    public final Object argument;
    /**
     * These flags are never passed raw; each branch ORs in 1 first.
     */
    public final int changed;

    public ShoppingListSheetContent(int changed, int classId, Object argument) {
        this.classId = classId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed once before the switch, so a null value throws for both
        // branches.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // classId selects which composable this shared lambda class renders.
        switch (this.classId) {
            case 0:
                {
                    // For example, a stored `changed` of 8 reaches `updateChangedFlags` as 9.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CouponsListBottomSheetExtKt.BottomSheetContent((CouponsListViewState) this.argument, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The same flag step as case 0 runs here, since this branch also calls a
                    // composable directly.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ShoppingListOfferBottomSheetContentKt.ShoppingListOfferBottomSheetContent((ShoppingListViewModel) this.argument,
                            composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
