/*
 * Models the get-started press on the welcome screen as a WelcomeIntent subclass with one
 * forceOIDCCreate flag, compared and hashed by that flag alone.
 */
package com.caltano.platform.feature.identity.presentation.welcome;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class WelcomeIntent$OnGetStartedPressed extends WelcomeIntent {
    public final boolean forceOIDCCreate;

    public WelcomeIntent$OnGetStartedPressed(boolean forceOIDCCreate) {
        super();
        this.forceOIDCCreate = forceOIDCCreate;
    }

    @Override
    public int hashCode() {
        // Returns 1231 for true and 1237 for false, consistent with equals so equal intents share
        // a hash.
        return (forceOIDCCreate ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        return StringBuilderFinisher.finish(")",
            new StringBuilder("OnGetStartedPressed(forceOIDCCreate="),
            forceOIDCCreate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other intent type fail this check and are unequal.
        if (!(obj instanceof WelcomeIntent$OnGetStartedPressed)) {
            return false;
        }
        WelcomeIntent$OnGetStartedPressed other = (WelcomeIntent$OnGetStartedPressed) obj;

        if (forceOIDCCreate != other.forceOIDCCreate) {
            return false;
        }
        return true;
    }
}
