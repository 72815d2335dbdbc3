/*
 * A click callback that sends the OnMyClippedCouponsClicked intent to the coupon categories menu
 * view model each time it is invoked, then returns Unit.
 */
package app.ui.coupons2;

import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel;
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyClippedCouponsClickHandler implements Function0 {
    public final AndroidCouponsCategoriesMenuViewModel $viewModel$delegate;

    public MyClippedCouponsClickHandler(AndroidCouponsCategoriesMenuViewModel androidCouponsCategoriesMenuViewModel) {
        this.$viewModel$delegate = androidCouponsCategoriesMenuViewModel;
    }

    @Override
    public final Object invoke() {
        // The intent is a shared singleton, so every click sends the same object.
        this.$viewModel$delegate.onIntent(CouponsCategoryMenuIntent.OnMyClippedCouponsClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
