/*
 * Turns a click into one of two effects chosen at construction: sending the cash back alert intent
 * to a handler, or resetting a mutable state to null.
 */
package app.coupons.compose;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CashBackAlertAction implements Function0 {
    // 0: target is an intent handler, otherwise a state that gets cleared
    public final int variant;
    public final Object target;

    public CashBackAlertAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Here the target must be a Function1, or the cast throws ClassCastException
                    // before any intent is sent.
                    CouponDetailsIntent.OnCashBackAlertClicked intent = CouponDetailsIntent.OnCashBackAlertClicked.INSTANCE;
                    ((Function1) this.target).invoke(intent);
                    return Unit.INSTANCE;
                }
            default:
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
