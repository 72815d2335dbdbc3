/*
 * Passes two flags to the OIDC login screen as its Arguments, with equality and hashing that cover
 * both flags so equal arguments hash alike.
 */
package com.caltano.platform.feature.identity.presentation.oidclogin;

import com.caltano.platform.framework.mvi.Arguments;

import org.jetbrains.annotations.NotNull;

public final class OIDCLoginArguments implements Arguments {
    public final boolean forceCreateAccount;

    public final boolean isStartedFromWithinApp;

    public OIDCLoginArguments(
        boolean forceCreateAccount,
        boolean isStartedFromWithinApp) {
        this.forceCreateAccount = forceCreateAccount;
        this.isStartedFromWithinApp = isStartedFromWithinApp;
    }

    @Override
    public int hashCode() {
        // Field order matters: (true, false) hashes to 31 * 1231 + 1237 = 39398, while (false,
        // true) gives 31 * 1237 + 1231 = 39578.
        int result = (forceCreateAccount ? 1231 : 1237);
        result = 31 * result + (isStartedFromWithinApp ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OIDCLoginArguments)) return false;
        OIDCLoginArguments that = (OIDCLoginArguments) other;

        if (forceCreateAccount != that.forceCreateAccount) return false;
        if (isStartedFromWithinApp != that.isStartedFromWithinApp) return false;

        return true;
    }

    @Override
    public @NotNull String toString() {
        // Builds the text by plain concatenation, for example
        // OIDCLoginArguments(forceCreateAccount=true, isStartedFromWithinApp=false).
        return "OIDCLoginArguments("
            + "forceCreateAccount=" + forceCreateAccount + ", "
            + "isStartedFromWithinApp=" + isStartedFromWithinApp
            + ")";
    }

}
