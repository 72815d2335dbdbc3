/*
 * An immutable event value with a single flag saying whether the shopper account is completed.
 * Equality, hashing and the text form all depend on that flag alone.
 */
package com.caltano.platform.feature.identity.presentation.codeverification;

import org.jetbrains.annotations.NotNull;

public final class CodeVerificationExternalEvent$DidSucceed extends CodeVerificationExternalEvent {

    public final boolean isShopperAccountCompleted;

    public CodeVerificationExternalEvent$DidSucceed(final boolean isShopperAccountCompleted) {
        this.isShopperAccountCompleted = isShopperAccountCompleted;
    }

    @Override
    public int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false. Events
        // with the same flag therefore hash alike, as equals requires.
        return this.isShopperAccountCompleted ? 1231 : 1237;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodeVerificationExternalEvent$DidSucceed)) {
            return false;
        }
        final CodeVerificationExternalEvent$DidSucceed codeVerificationExternalEvent$DidSucceed = (CodeVerificationExternalEvent$DidSucceed)o;
        // Two events are equal exactly when their flags match. Objects of any other type,
        // including other CodeVerificationExternalEvent subclasses, are never equal to this one.
        return this.isShopperAccountCompleted == codeVerificationExternalEvent$DidSucceed.isShopperAccountCompleted;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DidSucceed(isShopperAccountCompleted=");
        sb.append(this.isShopperAccountCompleted);
        sb.append(")");
        return sb.toString();
    }
}
