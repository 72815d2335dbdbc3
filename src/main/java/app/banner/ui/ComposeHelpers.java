/*
 * Two static helpers: integer scaling with an offset, and an exception builder that first records
 * an empty replace group.
 */
package app.banner.ui;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

public abstract class ComposeHelpers {
    /**
     * The product is taken before dividing, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A divisor of
     * zero throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return (value * scale) / divisor + offset;
    }

    public static NoWhenBranchMatchedException noWhenBranchMatched(Composer composer, int key) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
