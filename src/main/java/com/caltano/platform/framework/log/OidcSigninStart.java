/*
 * Represents the analytics event named oidc_signin_start, which carries one integer parameter,
 * signInNotSignUp. The constructor passes the name and a one-entry parameter map to
 * AnalyticsEvent. It keeps the raw integer for equality, hashing and the text form.
 */
package com.caltano.platform.framework.log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class OidcSigninStart extends AnalyticsEvent {
    public final int signInNotSignUp;

    public OidcSigninStart(int signInNotSignUp) {
        super("oidc_signin_start", signInMap(signInNotSignUp));
        this.signInNotSignUp = signInNotSignUp;
    }

    // Builds the event parameters before the super constructor runs
    private static Map<String, String> signInMap(int value) {
        Map<String, String> map = new LinkedHashMap<>();
        // The integer is stored as decimal text, so 1 becomes "1" and -1 becomes "-1".
        map.put("signInNotSignUp", String.valueOf(value));
        return map;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("OidcSigninStart(signInNotSignUp=").append(this.signInNotSignUp).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OidcSigninStart)) {
            return false;
        }
        OidcSigninStart oidcSigninStart = (OidcSigninStart) obj;
        return this.signInNotSignUp == oidcSigninStart.signInNotSignUp;
    }

    @Override
    public final int hashCode() {
        // Two events with the same integer are equal and get the same hash, as equals requires.
        return this.signInNotSignUp;
    }
}
