/*
 * Restart lambda for the expired state of a challenge or a coupon. Kind 0 restarts the expired
 * challenge, and any other kind restarts the expired coupon. The view state is stored as ViewState
 * and cast to its concrete type only when Compose invokes the lambda.
 */
package app.compose.organisms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCoreKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;
import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;

import kotlin.jvm.functions.Function2;

public final class ViewStateExpiredComposable implements Function2 {
    public final int kind;
    public final ViewState viewState;
    public final int changed;

    public ViewStateExpiredComposable(ViewState viewState, int changed, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        ViewState viewState = this.viewState;
        // Only kind 0 selects the challenge; 1, 2 or -1 all fall to the coupon branch.
        switch (kind) {
            case 0:
                return SwiftlyChallengeCoreKt.recomposeChallengeExpired(changed, composer, (SwiftlyChallengeCoreViewState) viewState);
            default:
                // The captured flags pass as they are; a state that is not coupon Expired content
                // throws ClassCastException here.
                return SwiftlyCouponCoreKt.recomposeExpiredCoupon(changed, composer, (SwiftlyCouponCoreViewState.Content.Expired) viewState);
        }
    }
}
