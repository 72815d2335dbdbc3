/*
 * Reruns the SwiftlyHRewardCard composable with the stored card state and Modifier under a
 * supplied Composer. It returns Unit rather than that call's own result.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyHRewardCardContent implements Function2 {
    public final SwiftlyHRewardCardViewState cardState;
    public final Modifier modifier;
    public final int changedFlags;

    public SwiftlyHRewardCardContent(SwiftlyHRewardCardViewState swiftlyHRewardCardViewState, Modifier modifier, int changed) {
        this.cardState = swiftlyHRewardCardViewState;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // ORs 1 into the captured mask before updateChangedFlags, so a mask of 0 reaches the
        // runtime as 1 and a mask of 6 as 7. The Integer passed to invoke does not affect it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyHRewardCardKt.SwiftlyHRewardCard(this.cardState, this.modifier, (Composer) composerArg, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
