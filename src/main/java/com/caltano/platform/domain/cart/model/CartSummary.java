/*
 * Carries a cart's item count as a value object whose equality and hash depend on that count
 * alone. No range check is made, so zero and negative counts are stored as given.
 */
package com.caltano.platform.domain.cart.model;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

public final class CartSummary {
    public final int itemCount;

    public CartSummary(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CartSummary(itemCount=");
        // The count and the closing parenthesis are appended by the helper.
        return StringBuildUtil.appendIntAndString(sb, this.itemCount, ")");
    }

    @Override
    public final int hashCode() {
        // The count is its own hash: for example, 3 items hash to 3.
        return this.itemCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartSummary)) {
            return false;
        }
        if (this.itemCount != ((CartSummary) other).itemCount) {
            return false;
        }
        return true;
    }
}
