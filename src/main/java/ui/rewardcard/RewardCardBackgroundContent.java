/*
 * Bundles a background view state, a Modifier, a click callback, inner composable content and a
 * changed mask. Invoking it with a Composer forwards all of them to
 * SwiftlyHRewardCardKt.updateCardRow.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardCardBackgroundContent implements Function2 {
    public final SwiftlyBackgroundViewState backgroundState;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public RewardCardBackgroundContent(SwiftlyBackgroundViewState swiftlyBackgroundViewState, Modifier modifier, Function0 function0, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.backgroundState = swiftlyBackgroundViewState;
        this.modifier = modifier;
        this.onClick = function0;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The forwarding order differs from the constructor order: mask, composer, content,
        // modifier, background state, then click callback. The Integer argument is only cast, so a
        // non-Integer throws ClassCastException before this call.
        return SwiftlyHRewardCardKt.updateCardRow(this.changedFlags, (Composer) obj, this.content, this.modifier, this.backgroundState, this.onClick);
    }
}
