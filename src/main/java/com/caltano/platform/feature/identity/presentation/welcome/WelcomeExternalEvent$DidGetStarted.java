/*
 * Signals the get-started outcome of the welcome screen as a WelcomeExternalEvent subclass
 * carrying one forceOIDCCreate flag with value equality.
 */
package com.caltano.platform.feature.identity.presentation.welcome;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class WelcomeExternalEvent$DidGetStarted extends WelcomeExternalEvent {

    public final boolean forceOIDCCreate;

    public WelcomeExternalEvent$DidGetStarted(boolean forceOIDCCreate) {
        this.forceOIDCCreate = forceOIDCCreate;
    }

    @Override
    public int hashCode() {

        // Matches Boolean.hashCode: 1231 when forceOIDCCreate is true, 1237 when false.
        return (forceOIDCCreate ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        return StringBuilderFinisher.finish(")",
            new StringBuilder("DidGetStarted(forceOIDCCreate="),
            forceOIDCCreate);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // Only another DidGetStarted with the same flag is equal; null and other
        // WelcomeExternalEvent kinds return false.
        if (!(obj instanceof WelcomeExternalEvent$DidGetStarted)) return false;
        WelcomeExternalEvent$DidGetStarted other = (WelcomeExternalEvent$DidGetStarted) obj;

        if (forceOIDCCreate != other.forceOIDCCreate) return false;

        return true;
    }
}
