/*
 * Holds four float edges as an immutable value. Equality and hashing both work on the exact float
 * bit patterns, so the two agree even for NaN and signed zeros.
 */
package com.caltano.platform.domain.flyers.model;

import org.jetbrains.annotations.NotNull;

public final class Rectangle {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * No check that left <= right or top <= bottom; edges are stored exactly as passed.
     */
    public Rectangle(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the edge bit patterns in left, top, right, bottom order with multiplier 31,
        // letting int overflow wrap. Bottom is added last without a multiplier.
        int result = ((Float.floatToIntBits(this.left) * 31 + Float.floatToIntBits(this.top)) * 31 + Float.floatToIntBits(this.right)) * 31;
        return Float.floatToIntBits(this.bottom) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Rectangle(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rectangle)) {
            return false;
        }
        Rectangle it = (Rectangle) other;
        // Float.compare, not ==, so NaN equals NaN while 0.0f and -0.0f differ. This matches
        // floatToIntBits in hashCode, which also separates the two zeros and treats all NaNs
        // alike.
        if (Float.compare(this.left, it.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, it.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, it.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, it.bottom) == 0;
    }
}
