package com.caltano.platform.ui.shoppinglist.itemslist;

import com.caltano.platform.framework.mvi.Intent;

import support.ToStringHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Intent carrying the tab's hidden flag. Two intents are equal exactly when their flags match.
 */
public final class ShoppingListItemsIntent$OnTabVisibilityChange implements Intent {
    public final boolean isHidden;

    public ShoppingListItemsIntent$OnTabVisibilityChange(boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode: 1231 for true, 1237 for false. This keeps it consistent
        // with equals.
        return this.isHidden ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return ToStringHelper.appendBoolean(")", new StringBuilder("OnTabVisibilityChange(isHidden="), this.isHidden);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A null argument fails the instanceof test, so it returns false.
        if (!(other instanceof ShoppingListItemsIntent$OnTabVisibilityChange)) return false;
        ShoppingListItemsIntent$OnTabVisibilityChange other2 = (ShoppingListItemsIntent$OnTabVisibilityChange) other;

        return this.isHidden == other2.isHidden;
    }
}
