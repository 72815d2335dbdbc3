/*
 * A no-argument action whose meaning depends on kind: kind 0 fires a coupon card's tap action with
 * its id and returns Unit.
 */
package belvitra;

import androidx.compose.foundation.pager.PagerState;

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponTapOrPagerAction implements Function0 {
    public final Object target;
    public final int what;

    public CouponTapOrPagerAction(Object target, int kind) {
        this.what = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (what){
                case 0:{
                    SwiftlyVCouponCardViewState state = (SwiftlyVCouponCardViewState)target;
                    state.getTapAction().invoke(state.getId());

                    return Unit.INSTANCE;
                }

            // Any other kind converts the result of u.getValue() on the pager state to an Integer;
            // that value must be a Number or the cast throws.
            default:{
                return ((Number)((PagerState)target).u.getValue()).intValue();
            }
        }
    }
}
