/*
 * Holds the arguments of one ticket-style container call, including its content lambda, so the
 * composable can be invoked again. invoke forwards the stored offsets, radius, index, background
 * color, orientation and content, plus the composer it receives, to recomposeTicketStyleContainer.
 * Its second argument is not read.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TicketStyleContainerLambda implements Function2 {
    /**
     * The content lambda is only stored and passed on; this class never calls it.
     */
    public final Function1 $content;
    public final long $backgroundColor;
    public final float $endOffset;
    public final int $index;
    public final DividerOrientation $orientation;
    public final float $radius;
    public final float $startOffset;
    public TicketStyleContainerLambda(final DividerOrientation $orientation, final float $startOffset, final float $endOffset, final float $radius, final long $backgroundColor, final Function1 $content, final int $index) {
        this.$orientation = $orientation;
        this.$startOffset = $startOffset;
        this.$endOffset = $endOffset;
        this.$radius = $radius;
        this.$backgroundColor = $backgroundColor;
        this.$content = $content;
        this.$index = $index;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // The argument order differs from the constructor's, with the composer placed before
        // orientation and content last; a non-Composer first argument throws ClassCastException.
        return TicketStyleContainerKt.recomposeTicketStyleContainer(this.$startOffset, this.$endOffset, this.$radius, this.$index, this.$backgroundColor, (Composer) composer, this.$orientation, this.$content);
    }
}
