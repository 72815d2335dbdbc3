/*
 * Restart lambda that redraws the badge's scalloped circle. It keeps the modifier, a long color
 * value and the change mask, and on each call forwards them with the composer to
 * recomposeScallopedCircle, returning its result.
 */
package ui.rewardbadge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge.SwiftlyZalsaNoBadgeKt;

import kotlin.jvm.functions.Function2;

public final class RewardBadgeProxy implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final int changedFlags;

    public RewardBadgeProxy(Modifier targetModifier, long targetColor, int flags) {
        this.modifier = targetModifier;
        this.color = targetColor;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The mask argument is cast but unused, and the captured flags go through without bit 0
        // being set.
        return SwiftlyZalsaNoBadgeKt.recomposeScallopedCircle(
                this.changedFlags,
                this.color,
                (Composer) composer,
                this.modifier);
    }
}
