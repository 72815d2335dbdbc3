/*
 * Composer callback that passes the stored flags, the supplied composer and the captured boolean
 * to SwiftlyVProductCardKt.renderCouponsBannerRestart, and returns whatever that call returns.
 */
package app.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;

import kotlin.jvm.functions.Function2;

public final class ProductCardFlagContent implements Function2 {
    public final boolean enabled;
    public final int changed;

    public ProductCardFlagContent(boolean enabled, int changed) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        boolean enabled = this.enabled;
        // The second invoke argument is only cast; the stored flags are forwarded unchanged.
        return SwiftlyVProductCardKt.renderCouponsBannerRestart(changed, composer, enabled);
    }
}
