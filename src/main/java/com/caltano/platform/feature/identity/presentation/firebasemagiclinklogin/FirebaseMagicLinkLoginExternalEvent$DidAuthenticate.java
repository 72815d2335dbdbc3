/*
 * An immutable event value carrying one flag, whether the shopper account is completed. Equality,
 * hashing and the printed form all depend only on that flag, so two events with the same flag can
 * be used interchangeably.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin;

import org.jetbrains.annotations.NotNull;

public final class FirebaseMagicLinkLoginExternalEvent$DidAuthenticate extends FirebaseMagicLinkLoginExternalEvent {

    public final boolean isShopperAccountCompleted;

    public FirebaseMagicLinkLoginExternalEvent$DidAuthenticate(final boolean isShopperAccountCompleted) {
        this.isShopperAccountCompleted = isShopperAccountCompleted;
    }

    @Override
    public int hashCode() {
        // 1231 for true and 1237 for false match Boolean.hashCode, which keeps the hash consistent
        // with the flag-only equals below.
        return this.isShopperAccountCompleted ? 1231 : 1237;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirebaseMagicLinkLoginExternalEvent$DidAuthenticate)) {
            return false;
        }
        final FirebaseMagicLinkLoginExternalEvent$DidAuthenticate firebaseMagicLinkLoginExternalEvent$DidAuthenticate = (FirebaseMagicLinkLoginExternalEvent$DidAuthenticate)o;
        // Equal exactly when the flags match. Other FirebaseMagicLinkLoginExternalEvent subclasses
        // never compare equal to this one.
        return this.isShopperAccountCompleted == firebaseMagicLinkLoginExternalEvent$DidAuthenticate.isShopperAccountCompleted;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Produces, for example, "DidAuthenticate(isShopperAccountCompleted=true)".
        sb.append("DidAuthenticate(isShopperAccountCompleted=");
        sb.append(this.isShopperAccountCompleted);
        sb.append(")");
        return sb.toString();
    }
}
