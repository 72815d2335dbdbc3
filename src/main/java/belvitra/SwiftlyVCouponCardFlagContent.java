/*
 * Holds what the coupon ticket's flag column needs: a modifier, a flag view state, leading and
 * trailing content, a numeric id, a click handler, an enabled switch and flags. When invoked with
 * a Composer and a non-null Integer, it passes these unchanged to the ticket column recompose call
 * and returns that call's result. The Integer's value is not used.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyVCouponCardFlagContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyFlagViewState state;
    public final ComposableLambdaImpl leadingContent;
    public final ComposableLambdaImpl trailingContent;
    /**
     * A long passed to the column call right after the flags, ahead of the composer.
     */
    public final long id;
    public final Function0 onClick;
    public final boolean enabled;
    public final int flags;

    public SwiftlyVCouponCardFlagContent(Modifier modifier, SwiftlyFlagViewState state, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, long id, Function0 onClick, boolean enabled, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.id = id;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();

        Function0 onClick = this.onClick;
        ComposableLambdaImpl leadingContent = this.leadingContent;
        ComposableLambdaImpl trailingContent = this.trailingContent;
        long id = this.id;
        boolean enabled = this.enabled;
        SwiftlyFlagViewState state = this.state;
        Modifier modifier = this.modifier;
        // The argument order is flags, id, composer, both content slots, modifier, state, onClick,
        // enabled.
        return SwiftlyVCouponCardKt.VCouponTicketColumnRecompose($changed, id,$composer, leadingContent, trailingContent, modifier, state, onClick, enabled);
    }
}
