/*
 * Restart lambda for the available state of either a challenge or a coupon. Type 0 passes the view
 * state to recomposeChallengeAvailable, and any other value passes it to recomposeAvailableCoupon.
 * The state is held as the shared ViewState type and narrowed by cast only at invoke time.
 */
package app.compose.organisms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCoreKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;
import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;

import kotlin.jvm.functions.Function2;

public final class ViewStateAvailableComposable implements Function2 {
    public final int type;
    public final ViewState contentState;
    public final int changed;

    /**
     * Takes view state, flags, then type, a different order from the fields.
     */
    public ViewStateAvailableComposable(ViewState contentState, int changed, int type) {
        this.type = type;
        this.contentState = contentState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int type = this.type;
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        ViewState contentState = this.contentState;
        switch (type) {
            case 0:
                return SwiftlyChallengeCoreKt.recomposeChallengeAvailable(changed, composer, (SwiftlyChallengeCoreViewState) contentState);
            default:
                // Needs the state to be coupon Available content, or the cast throws
                // ClassCastException.
                return SwiftlyCouponCoreKt.recomposeAvailableCoupon(changed, composer, (SwiftlyCouponCoreViewState.Content.Available) contentState);
        }
    }
}
