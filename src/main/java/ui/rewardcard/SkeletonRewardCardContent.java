/*
 * Captures a skeleton reward-card state, a Modifier and a changed mask for
 * SwiftlyHRewardCardKt.updateSkeletonContent, which it calls with the Composer given to invoke.
 */
package ui.rewardcard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;

import kotlin.jvm.functions.Function2;

public final class SkeletonRewardCardContent implements Function2 {
    public final SwiftlyHRewardCardViewState.Skeleton skeleton;
    public final Modifier modifier;
    public final int changedFlags;

    public SkeletonRewardCardContent(SwiftlyHRewardCardViewState.Skeleton skeleton, Modifier modifier, int i) {
        this.skeleton = skeleton;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The arguments are forwarded as mask, composer, modifier, skeleton. A second argument
        // that is not an Integer throws ClassCastException, and a null one throws
        // NullPointerException, before this call.
        return SwiftlyHRewardCardKt.updateSkeletonContent(this.changedFlags, (Composer) obj, this.modifier, this.skeleton);
    }
}
