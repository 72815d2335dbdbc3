/*
 * Captures everything needed to redraw the whole coupon categories menu screen: view state, two
 * AdsViewModel instances, a back callback, a Modifier, a VisibilitySpace and $changed. invoke
 * casts its first argument to Composer, reads each field into a local and hands them to the
 * screen-contents helper. The helper's result becomes the lambda's result.
 */
package app.ui.coupons2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreenKt;
import com.caltano.platform.presentation.ads.AdsViewModel;
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CouponsMenuScreenContent implements Function2 {
    public final int $changed;
    public final AdsViewModel $ptv;
    public final AdsViewModel $rtv;
    public final Function0 $onBack;
    public final Modifier $modifier;
    public final VisibilitySpace $visibilitySpace;
    public final CouponsCategoryMenuViewState $viewState;

    /**
     * The constructor order is view state, ptv, rtv, back, modifier, visibility space, changed.
     * Any caller building this lambda must use this order.
     */
    public CouponsMenuScreenContent(CouponsCategoryMenuViewState couponsCategoryMenuViewState, AdsViewModel adsViewModel, AdsViewModel adsViewModel2, Function0 function0, Modifier modifier, VisibilitySpace visibilitySpace, int changed) {
        this.$viewState = couponsCategoryMenuViewState;
        this.$ptv = adsViewModel;
        this.$rtv = adsViewModel2;
        this.$onBack = function0;
        this.$modifier = modifier;
        this.$visibilitySpace = visibilitySpace;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        CouponsCategoryMenuViewState couponsCategoryMenuViewState = this.$viewState;
        AdsViewModel adsViewModel = this.$ptv;
        AdsViewModel adsViewModel2 = this.$rtv;
        Function0 function0 = this.$onBack;
        Modifier modifier = this.$modifier;
        VisibilitySpace visibilitySpace = this.$visibilitySpace;
        // The helper wants layout values first (modifier, then visibility space), then the two ad
        // models, view state and back callback. A swap of the two AdsViewModel arguments would
        // compile silently, since they share a type.
        return CouponCategoriesMenuScreenKt.MenuScreenContentsWithChangedFlags(this.$changed, composer, modifier, visibilitySpace, adsViewModel, adsViewModel2, couponsCategoryMenuViewState, function0);
    }
}
