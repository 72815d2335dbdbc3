/*
 * Mutable holder of one visibility flag, compared and hashed by that flag alone.
 */
package com.caltano.platform.componentlibrary.compose.util.modifiers;

import org.jetbrains.annotations.NotNull;

public final class VisibilityValue {
    /**
     * Public and not final, so callers can flip it in place, which also changes what equals and
     * hashCode return.
     */
    public boolean isVisible;

    public VisibilityValue(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibilityValue)) {
            return false;
        }
        if (this.isVisible != ((VisibilityValue) obj).isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two constants as Boolean.hashCode.
        return this.isVisible ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "VisibilityValue(isVisible=" + this.isVisible + ")";
    }
}
