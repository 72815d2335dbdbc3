/*
 * Describes an external event that starts OIDC authentication with four flags, compared, hashed
 * and printed by value. Unlike AuthNavigationStartEvent it has no no-argument constructor, so
 * every flag must be given, and its third flag is forceCreateAccount.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.mvi.ExternalEvent;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class OIDCAuthStartEvent implements ExternalEvent {
    public final boolean startAuthorizedFlowOnFinish;
    public final boolean didSignOut;
    public final boolean forceCreateAccount;
    public final boolean isStartedFromWithinApp;

    public OIDCAuthStartEvent(boolean startAuthorizedFlowOnFinish,
                              boolean didSignOut,
                              boolean forceCreateAccount,
                              boolean isStartedFromWithinApp) {
        this.startAuthorizedFlowOnFinish = startAuthorizedFlowOnFinish;
        this.didSignOut = didSignOut;
        this.forceCreateAccount = forceCreateAccount;
        this.isStartedFromWithinApp = isStartedFromWithinApp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails this check, so equals returns false for it instead of throwing.
        if (!(o instanceof OIDCAuthStartEvent)) return false;

        OIDCAuthStartEvent that = (OIDCAuthStartEvent) o;

        if (startAuthorizedFlowOnFinish != that.startAuthorizedFlowOnFinish) return false;
        if (didSignOut != that.didSignOut) return false;
        if (forceCreateAccount != that.forceCreateAccount) return false;
        return isStartedFromWithinApp == that.isStartedFromWithinApp;
    }

    @Override
    public int hashCode() {
        // Same 31-based mix of Boolean-style hashes as the other events; for (false, false, true,
        // false) the steps are 1237, 39584, 1228335 and finally 38079622.
        int result = (startAuthorizedFlowOnFinish ? 1231 : 1237);
        result = 31 * result + (didSignOut ? 1231 : 1237);
        result = 31 * result + (forceCreateAccount ? 1231 : 1237);
        result = 31 * result + (isStartedFromWithinApp ? 1231 : 1237);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Every field but isStartedFromWithinApp is appended here; that last value goes to
        // StringBuilderFinisher.finish with the closing parenthesis.
        return StringBuilderFinisher.finish(")",
            new StringBuilder("OIDCAuthStartEvent(startAuthorizedFlowOnFinish=")
                .append(startAuthorizedFlowOnFinish)
                .append(", didSignOut=").append(didSignOut)
                .append(", forceCreateAccount=").append(forceCreateAccount)
                .append(", isStartedFromWithinApp="),
            isStartedFromWithinApp);
    }
}
