/*
 * A no-argument action whose target and behaviour depend on the kind given at construction; both
 * branches return Unit.
 */
package belvitra;

import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponTapOrDeleteAction implements Function0 {
    public final Object target;
    public final int what;

    public CouponTapOrDeleteAction(Object target, int kind) {
        this.what = kind;
        this.target = target;

    }

    @Override
    public Object invoke() {
        switch (what){
            // Kind 0 expects a coupon card view state and passes its id to that state's tap
            // action.
            case 0:{
                SwiftlyVCouponCardViewState state = (SwiftlyVCouponCardViewState)target;
                state.getTapAction().invoke(state.getId());

                return Unit.INSTANCE;
            }

            // Every other kind treats target as a delete-account view state and runs its contact
            // action.
            default:{
                ((DeleteAccountViewState)target).getContactAction().invoke();

                return Unit.INSTANCE;
            }
        }
    }
}
