/*
 * Names the wallet "about" destination on top of WalletDestination, passing its route string to
 * the superclass. Equality ignores that route, so two instances built with different routes still
 * compare equal.
 */
package com.caltano.platform.compose.loyalty.navigation;

import org.jetbrains.annotations.NotNull;

public final class WalletDestination$WalletAbout extends WalletDestination {
    /**
     * The shared instance is built with the route "wallet/walletAbout".
     */
    public static final WalletDestination$WalletAbout instance = new WalletDestination$WalletAbout("wallet/walletAbout");

    public WalletDestination$WalletAbout(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WalletDestination$WalletAbout) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Constant hash, because equals never looks at the route.
        return 441094469;
    }

    @Override
    @NotNull
    public final String toString() {
        return "WalletAbout";
    }
}
