/*
 * Holds the coupon menu view state, a click callback and two AdsViewModel instances so that the
 * main menu content can be recomposed from a Composer alone. invoke copies each captured field
 * into a local and forwards them all, with $changed, to the main-content helper. It returns the
 * helper's result.
 */
package app.ui.coupons2;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreenKt;
import com.caltano.platform.presentation.ads.AdsViewModel;
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CouponsMenuContent implements Function2 {
    public final int $changed;
    public final AdsViewModel $ptv;
    public final AdsViewModel $rtv;
    public final Function0 $onClick;
    public final CouponsCategoryMenuViewState $viewState;

    /**
     * The constructor takes its values in the order ptv, view state, click, rtv. That is not the
     * order the helper expects, so callers must follow this signature, not the helper's.
     */
    public CouponsMenuContent(AdsViewModel adsViewModel, CouponsCategoryMenuViewState couponsCategoryMenuViewState, Function0 function0, AdsViewModel adsViewModel2, int changed) {
        this.$ptv = adsViewModel;
        this.$viewState = couponsCategoryMenuViewState;
        this.$onClick = function0;
        this.$rtv = adsViewModel2;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        AdsViewModel adsViewModel = this.$ptv;
        CouponsCategoryMenuViewState couponsCategoryMenuViewState = this.$viewState;
        Function0 function0 = this.$onClick;
        AdsViewModel adsViewModel2 = this.$rtv;
        // Both ad models come before the view state here. $ptv and $rtv share a type, so swapping
        // them would still compile but would hand each slot the other model.
        return CouponCategoriesMenuScreenKt.MainContentWithChangedFlags(this.$changed, composer, adsViewModel, adsViewModel2, couponsCategoryMenuViewState, function0);
    }
}
