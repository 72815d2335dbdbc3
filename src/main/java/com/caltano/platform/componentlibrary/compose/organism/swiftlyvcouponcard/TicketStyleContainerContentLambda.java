/*
 * Holds one set of ticket-style container content arguments so the composable can be called again.
 * invoke passes the stored start and end offsets, radius, index, background color and orientation,
 * together with the composer it receives, to recomposeTicketStyleContainerContent. The second
 * invoke argument is not read.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TicketStyleContainerContentLambda implements Function2 {
    /**
     * Background color kept as a packed long, the form Compose uses for colors.
     */
    public final long $backgroundColor;
    public final float $endOffset;
    public final int $index;
    public final DividerOrientation $orientation;
    public final float $radius;
    public final float $startOffset;
    public TicketStyleContainerContentLambda(final DividerOrientation $orientation, final float $startOffset, final float $endOffset, final float $radius, final long $backgroundColor, final int $index) {
        this.$orientation = $orientation;
        this.$startOffset = $startOffset;
        this.$endOffset = $endOffset;
        this.$radius = $radius;
        this.$backgroundColor = $backgroundColor;
        this.$index = $index;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // The first argument is cast to Composer, so any other type throws ClassCastException; the
        // result of recomposeTicketStyleContainerContent is returned unchanged.
        return TicketStyleContainerKt.recomposeTicketStyleContainerContent(this.$startOffset, this.$endOffset, this.$radius, this.$index, this.$backgroundColor, (Composer) composer, this.$orientation);
    }
}
