/*
 * Captures a coupon details view model and change flags, so the screen can be drawn later by
 * running this function with a Composer. Each run calls CouponDetailsScreen with the same view
 * model and returns Unit.
 */
package app.coupons.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponDetailsScreenComposable implements Function2 {
    public final AndroidCouponDetailsViewModel $viewModel;
    public final int $$changed;

    public CouponDetailsScreenComposable(AndroidCouponDetailsViewModel androidCouponDetailsViewModel, int changed) {
        this.$viewModel = androidCouponDetailsViewModel;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags, so stored flags of 0 go in as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CouponDetailsScreenKt.CouponDetailsScreen(this.$viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
