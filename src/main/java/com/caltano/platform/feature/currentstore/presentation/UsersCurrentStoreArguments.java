/*
 * Immutable arguments for the current-store screen that hold a single flag, with value equality,
 * so two instances carrying the same flag compare equal and hash alike.
 */
package com.caltano.platform.feature.currentstore.presentation;

import com.caltano.platform.framework.mvi.Arguments;

import org.jetbrains.annotations.NotNull;

public final class UsersCurrentStoreArguments implements Arguments {

    /**
     * true if the store locator is enabled.
     */
    public final boolean storeLocatorEnabled;

    /**
     * Constructs with the given [storeLocatorEnabled]
     *
     * @param storeLocatorEnabled true if the store locator is enabled
     */
    public UsersCurrentStoreArguments(boolean storeLocatorEnabled) {
        this.storeLocatorEnabled = storeLocatorEnabled;
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values ever
        // occur.
        return Boolean.hashCode(this.storeLocatorEnabled);
    }

    @NotNull
    public String toString() {
        return "UsersCurrentStoreArguments(storeLocatorEnabled=" + this.storeLocatorEnabled + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The pattern binding casts and rejects null or other types in one step.
        if (!(obj instanceof UsersCurrentStoreArguments usersCurrentStoreArguments)) {
            return false;
        }
        return this.storeLocatorEnabled == usersCurrentStoreArguments.storeLocatorEnabled;
    }
}
