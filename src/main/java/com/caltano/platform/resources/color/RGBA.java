/*
 * Holds a color as four integer channels, along with each channel scaled to a float fraction that
 * the constructor computes once. Equality and hashing use only the integer channels, because the
 * fractions are derived from them. BLACK is a shared opaque black built with the three-argument
 * constructor.
 */
package com.caltano.platform.resources.color;

import org.jetbrains.annotations.NotNull;

/**
 * Red, Green, Blue, Alpha color model. Values range from 0 to 255.
 */
public final class RGBA {
    public static final RGBA BLACK = new RGBA(0, 0, 0);
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;
    public final float redFraction;
    public final float greenFraction;
    public final float blueFraction;
    public final float alphaFraction;

    public RGBA(int red, int green, int blue) {
        // Alpha defaults to 255, so colors made with this constructor are fully opaque.
        this(red, green, blue, 255);
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("RGBA(r=").append(red).append(", g=").append(green)
                .append(", b=").append(blue).append(", alpha=").append(alpha).append(")").toString();
    }

    public RGBA(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        // Dividing by 255.0F gives a float fraction, so 255 becomes 1.0, 51 becomes 0.2 and 0
        // becomes 0.0.
        redFraction = red / 255.0F;
        greenFraction = green / 255.0F;
        blueFraction = blue / 255.0F;
        alphaFraction = alpha / 255.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RGBA)) {
            return false;
        }
        RGBA rgba = (RGBA) obj;
        // The channels are compared one at a time, and the method returns false at the first
        // difference.
        int otherRed = rgba.red;
        if (this.red != otherRed) {
            return false;
        }
        if (green != rgba.green) {
            return false;
        }
        if (blue != rgba.blue) {
            return false;
        }
        return alpha == rgba.alpha;
    }

    @Override
    public final int hashCode() {
        // The hash folds the channels with a multiplier of 31. For BLACK, ((0*31+0)*31+0)*31+255
        // gives 255.
        return ((red * 31 + green) * 31 + blue) * 31 + alpha;
    }
}
