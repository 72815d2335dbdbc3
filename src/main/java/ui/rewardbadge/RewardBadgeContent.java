/*
 * Compose invokes this with a composer and a change mask. The mask is cast but unused, and the
 * badge is drawn again from the captured values with bit 0 of the captured flags set.
 */
package ui.rewardbadge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge.SwiftlyZalsaNoBadgeKt;
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls SwiftlyZalsaNoBadge again with the state, modifier and change
 * mask it captured.
 */
public final class RewardBadgeContent implements Function2 {

    public final SwiftlyZalsaNoBadgeViewState state;
    public final Modifier modifier;
    public final int changedFlags;

    public RewardBadgeContent(SwiftlyZalsaNoBadgeViewState sourceState, Modifier sourceModifier, int sourceChangedFlags) {
        this.state = sourceState;
        this.modifier = sourceModifier;
        this.changedFlags = sourceChangedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORing in 1 turns a captured mask of 2 into 3 before updateChangedFlags adjusts it, while
        // an odd mask is unchanged.
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyZalsaNoBadgeKt.SwiftlyZalsaNoBadge(this.state, this.modifier, (Composer) composer, updateFlags);
        // Unit is returned because the badge call's result is not passed on.
        return Unit.INSTANCE;
    }
}
