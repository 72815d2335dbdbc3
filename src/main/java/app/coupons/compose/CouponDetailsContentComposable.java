/*
 * Holds a modifier, coupon details view state, intent callback, enabled flag and change flags.
 * When run with a Composer, it hands them all to
 * CouponDetailsScreenKt.recomposeCouponDetailsContent and returns that call's result.
 */
package app.coupons.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponDetailsContentComposable implements Function2 {
    public final Modifier $modifier;
    public final CouponDetailsViewState $state;
    public final Function1 $onIntent;
    public final boolean $enabled;
    public final int $$changed;

    public CouponDetailsContentComposable(Modifier modifier, CouponDetailsViewState couponDetailsViewState, Function1 function1, boolean z, int i) {
        this.$modifier = modifier;
        this.$state = couponDetailsViewState;
        this.$onIntent = function1;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        boolean z = this.$enabled;
        // The stored flags are passed as they are, without the lowest-bit step the other screen
        // wrappers apply. The callee takes the flags and composer ahead of the modifier, state,
        // callback and enabled flag.
        return CouponDetailsScreenKt.recomposeCouponDetailsContent(this.$$changed, composer, this.$modifier, this.$state, this.$onIntent, z);
    }
}
