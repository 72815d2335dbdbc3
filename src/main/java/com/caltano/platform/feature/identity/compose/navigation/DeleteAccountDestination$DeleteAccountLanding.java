/*
 * A singleton navigation destination whose route is the literal "deleteaccount" and whose name
 * adds "/delete-account-landing" after it. The class keeps no other state.
 */
package com.caltano.platform.feature.identity.compose.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class DeleteAccountDestination$DeleteAccountLanding implements NavigationDestination {

    @NotNull
    public static final DeleteAccountDestination$DeleteAccountLanding INSTANCE = new DeleteAccountDestination$DeleteAccountLanding();

    @NotNull
    public final String route = "deleteaccount";

    public DeleteAccountDestination$DeleteAccountLanding() {
    }

    @NotNull
    @Override
    public String getName() {
        return "deleteaccount/delete-account-landing";
    }

    @NotNull
    @Override
    public String getRoute() {
        return this.route;
    }

    @Override
    public boolean equals(final Object o) {
        // Any two instances of this class are equal, which agrees with the constant hash code
        // below. Objects made through the public constructor can therefore stand in for INSTANCE
        // wherever equality is checked.
        return this == o || o instanceof DeleteAccountDestination$DeleteAccountLanding;
    }

    @Override
    public int hashCode() {
        return 677879057;
    }

    @NotNull
    @Override
    public String toString() {
        return "DeleteAccountLanding";
    }
}
