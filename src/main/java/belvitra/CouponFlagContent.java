/*
 * Bundles everything the coupon card's flag column needs: a modifier, a flag view state, leading
 * and trailing composable content, a click action, an enabled switch and flags. It hands them to
 * the column recompose call when invoked with a Composer. Nothing is changed between construction
 * and the call.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CouponFlagContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyFlagViewState state;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl trailingContent;
    public final Function0 action;
    public final boolean enabled;
    public final int flags;

    public CouponFlagContent(Modifier modifier, SwiftlyFlagViewState state, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, Function0 action, boolean enabled, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();

        ComposableLambdaImpl leadingContent = this.leadingContent;
        ComposableLambdaImpl trailingContent = this.trailingContent;
        boolean enabled = this.enabled;
        // The target takes flags and composer first, then the two content slots, then modifier,
        // state and action, with enabled last. Keep this order if the signature changes.
        return SwiftlyVCouponCardKt.VCouponCardColumnRecompose($changed, $composer, leadingContent, trailingContent, this.modifier, this.state, this.action, enabled);
    }
}
