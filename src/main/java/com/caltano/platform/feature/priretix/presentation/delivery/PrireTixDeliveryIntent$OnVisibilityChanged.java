/*
 * An intent reporting a visibility change through the isVisible flag. It compares, hashes and
 * prints by that flag alone, so repeated intents with the same value are equal.
 */
package com.caltano.platform.feature.priretix.presentation.delivery;

import com.caltano.platform.framework.mvi.Intent;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class PrireTixDeliveryIntent$OnVisibilityChanged implements Intent {
    public final boolean isVisible;

    public PrireTixDeliveryIntent$OnVisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final int hashCode() {
        // These are the Boolean.hashCode values, which keeps hashing consistent with equals.
        return this.isVisible ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as OnVisibilityChanged(isVisible=...), without the enclosing intent type's name.
        return StringBuilderFinisher.finish(")", new StringBuilder("OnVisibilityChanged(isVisible="), this.isVisible);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrireTixDeliveryIntent$OnVisibilityChanged)) {
            return false;
        }
        PrireTixDeliveryIntent$OnVisibilityChanged that = (PrireTixDeliveryIntent$OnVisibilityChanged) other;
        return this.isVisible == that.isVisible;
    }
}
