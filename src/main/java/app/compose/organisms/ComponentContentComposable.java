/*
 * Restart lambda that picks one of three composables by type. 0 restarts the redeemed challenge, 1
 * the redeemed coupon, and any other value the fitted image. Each branch casts content to the type
 * its target takes, so a mismatched pair throws ClassCastException only when Compose restarts it.
 */
package app.compose.organisms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCoreKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;

import kotlin.jvm.functions.Function2;

public final class ComponentContentComposable implements Function2 {
    // Selects which composable is restarted; content is cast to match it.
    public final int type;
    public final Object content;
    public final int changed;

    /**
     * Parameter order is changed, type, content, which differs from the field order.
     */
    public ComponentContentComposable(int changed, int type, Object content) {
        this.type = type;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int type = this.type;
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        Object content = this.content;
        // Flags go through unchanged here; each recompose helper receives the original changed
        // value.
        switch (type) {
            case 0:
                return SwiftlyChallengeCoreKt.recomposeChallengeRedeemed(changed, composer, (SwiftlyChallengeCoreViewState) content);
            case 1:
                return SwiftlyCouponCoreKt.recomposeRedeemedCoupon(changed, composer, (SwiftlyCouponCoreViewState.Content.Redeemed) content);
            default:
                // Any type other than 0 or 1, including negatives, lands here, so content must
                // then be a Modifier.
                return SwiftlyFittedImageKt.recomposeFittedImage(changed, composer, (Modifier) content);
        }
    }
}
