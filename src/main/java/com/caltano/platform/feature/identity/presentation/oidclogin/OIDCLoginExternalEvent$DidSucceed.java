/*
 * Represents the successful outcome of OIDC login as a final subclass of OIDCLoginExternalEvent,
 * carrying whether the shopper account is completed and whether the flow began inside the app.
 * Equality and hashing both use the two flags, so instances with the same values are
 * interchangeable.
 */
package com.caltano.platform.feature.identity.presentation.oidclogin;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class OIDCLoginExternalEvent$DidSucceed extends OIDCLoginExternalEvent {
    public final boolean isShopperAccountCompleted;
    public final boolean isStartedFromWithinApp;

    public OIDCLoginExternalEvent$DidSucceed(
        boolean isShopperAccountCompleted,boolean isStartedFromWithinApp) {
        this.isShopperAccountCompleted = isShopperAccountCompleted;
        this.isStartedFromWithinApp = isStartedFromWithinApp;
    }

    @Override
    public int hashCode() {
        // Mixes the two flags with Boolean-style hashes; (true, true) gives 1231 * 31 + 1231 =
        // 39392.
        int _hash = (isShopperAccountCompleted ? 1231 : 1237);
        _hash = _hash * 31 + (isStartedFromWithinApp ? 1231 : 1237);
        return _hash;
    }

    @NotNull
    @Override
    public String toString() {
        // The text is labelled DidSucceed rather than with the full class name.
        return StringBuilderFinisher.finish(")",
            new StringBuilder("DidSucceed(isShopperAccountCompleted=").append(isShopperAccountCompleted)
                .append(", isStartedFromWithinApp="),
            isStartedFromWithinApp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OIDCLoginExternalEvent$DidSucceed)) {
            return false;
        }
        OIDCLoginExternalEvent$DidSucceed other = (OIDCLoginExternalEvent$DidSucceed) obj;
        if (isShopperAccountCompleted != other.isShopperAccountCompleted) {
            return false;
        }
        if(isStartedFromWithinApp != other.isStartedFromWithinApp){
            return false;
        }
        return true;
    }
}
