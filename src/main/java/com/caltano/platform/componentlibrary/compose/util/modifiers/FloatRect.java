/*
 * Immutable rectangle of four float edges, taken in left, top, right, bottom order, whose equals
 * and hashCode both work on the edges' exact float values so the two stay consistent.
 */
package com.caltano.platform.componentlibrary.compose.util.modifiers;


import org.jetbrains.annotations.NotNull;

public final class FloatRect {
    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the edges in left, top, right, bottom order with a multiplier of 31, letting int
        // overflow wrap; floatToIntBits gives every NaN one pattern, matching Float.compare below.
        int hash = ((Float.floatToIntBits(this.left) * 31 + Float.floatToIntBits(this.top)) * 31 + Float.floatToIntBits(this.right)) * 31;
        return Float.floatToIntBits(this.bottom) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        // Float.compare, unlike ==, treats 0.0f and -0.0f as different and NaN as equal to NaN, in
        // line with the bit-based hash.
        if (Float.compare(this.left, floatRect.left) != 0 || Float.compare(this.top, floatRect.top) != 0 || Float.compare(this.right, floatRect.right) != 0 || Float.compare(this.bottom, floatRect.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FloatRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
