/*
 * Zero-argument callback whose kind picks one action on target: activating a challenge, handling a
 * select-store press in the coupons list, or, for any other kind, reporting a list's size.
 */
package app.loyalty.actions;

import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsCompositeViewModel;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsIntent;
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent;
import com.caltano.platform.ui.loyalty.coupons.DefaultCouponsListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyCallback implements Function0 {
    // Selects which action this instance performs on the target.
    public final int kind;
    /**
     * Its runtime type must match kind: a challenge composite view model for 0, a coupons list
     * view model for 1, otherwise a List; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    public LoyaltyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AndroidChallengeDetailsCompositeViewModel) this.target).getChallengeDetailsViewModel().onIntent(ChallengeDetailsIntent.OnChallengeActivateSelected.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((DefaultCouponsListViewModel) this.target).handleExternalEvent(CouponsListExternalEvent.DidPressSelectStore.INSTANCE);
                ((DefaultCouponsListViewModel) this.target).dismissDialog();
                return Unit.INSTANCE;
            default:
                // The size comes back boxed as an Integer instead of Unit.
                return Integer.valueOf(((List) this.target).size());
        }
    }
}
