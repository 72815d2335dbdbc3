/*
 * An immutable width and height pair with value equality, so two sizes holding the same numbers
 * match in sets and maps.
 */
package com.caltano.platform.domain.ads.models;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        // The helper finishes the text with the height and the closing parenthesis.
        return StringBuildUtil.appendIntAndString(sb, this.height, ")");
    }

    @Override
    public final int hashCode() {
        // For example, width 300 and height 250 give 300*31+250 = 9550, so swapping the two values
        // changes the hash.
        return (this.width * 31) + this.height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize it = (AdSize) other;
        // Both dimensions must match; the order of the checks only affects how early a mismatch
        // returns.
        if (this.width != it.width) {
            return false;
        }
        if (this.height != it.height) {
            return false;
        }
        return true;
    }
}
