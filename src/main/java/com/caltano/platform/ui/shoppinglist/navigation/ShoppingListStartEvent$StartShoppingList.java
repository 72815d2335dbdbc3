package com.caltano.platform.ui.shoppinglist.navigation;

import com.caltano.platform.framework.mvi.ExternalEvent;

import support.ToStringHelper;

import org.jetbrains.annotations.NotNull;

/**
 * External event that opens the shopping list. backButtonEnabled is its only state, and equality
 * depends on it alone.
 */
public final class ShoppingListStartEvent$StartShoppingList implements ExternalEvent {
    public final boolean backButtonEnabled;

    public ShoppingListStartEvent$StartShoppingList(boolean backButtonEnabled) {
        this.backButtonEnabled = backButtonEnabled;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode: 1231 for true, 1237 for false. This matches equals.
        return this.backButtonEnabled ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text starts with the simple name "StartShoppingList", without the outer-class
        // prefix.
        return ToStringHelper.appendBoolean(")", new StringBuilder("StartShoppingList(backButtonEnabled="), this.backButtonEnabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A null argument fails the instanceof test, so it returns false.
        if (!(other instanceof ShoppingListStartEvent$StartShoppingList)) return false;
        ShoppingListStartEvent$StartShoppingList other2 = (ShoppingListStartEvent$StartShoppingList) other;

        return this.backButtonEnabled == other2.backButtonEnabled;
    }
}
