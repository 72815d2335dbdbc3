/*
 * Defines one shared navigation destination that passes the route "auth/oidc-login" to
 * AuthDestination. Equality depends only on the type, so any instance equals INSTANCE, even one
 * built with a different route.
 */
package com.caltano.platform.feature.identity.compose.navigation;

import org.jetbrains.annotations.NotNull;

public final class AuthDestination$OIDCLogin extends AuthDestination {

    @NotNull
    public static final AuthDestination$OIDCLogin INSTANCE = new AuthDestination$OIDCLogin("auth/oidc-login");

    public AuthDestination$OIDCLogin(final String route) {
        super(route);
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof AuthDestination$OIDCLogin;
    }

    @Override
    public int hashCode() {
        return 484522146;
    }

    @NotNull
    @Override
    public String toString() {
        return "OIDCLogin";
    }
}
