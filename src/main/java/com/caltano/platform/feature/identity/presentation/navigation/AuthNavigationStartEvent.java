/*
 * Holds four flags for an external event that starts an authentication navigation flow, with
 * value-based equality, hashing and a readable string. The no-argument constructor fills in
 * defaults, and equals, hashCode and toString each read all four fields in the same order.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.mvi.ExternalEvent;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class AuthNavigationStartEvent implements ExternalEvent {

    public final boolean startAuthorizedFlowOnFinish;

    public final boolean didSignOut;

    public final boolean justCheckNextAccountAction;

    public final boolean isStartedFromWithinApp;


    /**
     * Defaults to finishing into the authorized flow, with the other three flags off.
     */
    public AuthNavigationStartEvent() {
        this(true, false, false, false);
    }

    public AuthNavigationStartEvent(
        boolean startAuthorizedFlowOnFinish, boolean didSignOut,
        boolean justCheckNextAccountAction, boolean isStartedFromWithinApp) {
        this.startAuthorizedFlowOnFinish = startAuthorizedFlowOnFinish;
        this.didSignOut = didSignOut;
        this.justCheckNextAccountAction = justCheckNextAccountAction;
        this.isStartedFromWithinApp = isStartedFromWithinApp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Also rejects null, since instanceof is false for it.
        if (!(o instanceof AuthNavigationStartEvent)) return false;

        AuthNavigationStartEvent that = (AuthNavigationStartEvent) o;

        if (startAuthorizedFlowOnFinish != that.startAuthorizedFlowOnFinish) return false;
        if (didSignOut != that.didSignOut) return false;
        if (justCheckNextAccountAction != that.justCheckNextAccountAction)
            return false;
        return isStartedFromWithinApp == that.isStartedFromWithinApp;
    }

    @Override
    public int hashCode() {
        // Combines fields as 31 * previous + field hash, with 1231 for true and 1237 for false;
        // the default event (true, false, false, false) steps through 1231, 39398, 1222575 and
        // ends at 37901062.
        int result = (startAuthorizedFlowOnFinish ? 1231 : 1237);
        result = 31 * result
            + (didSignOut ? 1231 : 1237);
        result = 31 * result
            + (justCheckNextAccountAction ? 1231 : 1237);
        result = 31 * result + (isStartedFromWithinApp ? 1231 : 1237);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The builder already holds every field but the last, which is passed separately with the
        // closing parenthesis.
        return StringBuilderFinisher.finish(")",
            new StringBuilder("AuthNavigationStartEvent(startAuthorizedFlowOnFinish=")
                .append(startAuthorizedFlowOnFinish)
                .append(", didSignOut=").append(didSignOut)
                .append(", justCheckNextAccountAction=").append(justCheckNextAccountAction)
                .append(", isStartedFromWithinApp="),
            isStartedFromWithinApp);
    }
}
