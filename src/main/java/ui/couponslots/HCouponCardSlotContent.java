/*
 * Restart lambda for the coupon card layout with leading and trailing slots. It holds the
 * modifier, flag state, both slot lambdas, the click handler and the change mask from the first
 * composition. When Compose calls it with a composer, it hands all of them to HCouponCardRestart
 * and returns that call's result.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HCouponCardSlotContent implements Function2 {

    public final Modifier modifier;
    public final SwiftlyFlagViewState flagState;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl trailingContent;
    public final Function0 onClick;
    public final int changedFlags;

    public HCouponCardSlotContent(Modifier mod, SwiftlyFlagViewState flag, ComposableLambdaImpl leading, ComposableLambdaImpl trailing, Function0 click, int changed) {
        this.modifier = mod;
        this.flagState = flag;
        this.leadingContent = leading;
        this.trailingContent = trailing;
        this.onClick = click;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming mask is cast but unused, and the captured flags are forwarded as they are,
        // without setting bit 0.
        return SwiftlyHCouponCardKt.HCouponCardRestart(this.changedFlags, (Composer) composer, this.leadingContent, this.trailingContent, this.modifier, this.flagState, this.onClick);
    }
}
