/*
 * An external event with one boolean, shouldShowEAIVSuccess. Equality, hashing and text form
 * depend on that flag alone, so two events with the same flag are interchangeable.
 */
package com.caltano.platform.feature.deals.presentation.navigation;

import com.caltano.platform.framework.mvi.ExternalEvent;

import org.jetbrains.annotations.NotNull;

public final class RestrictedDealsStart implements ExternalEvent {
    public final boolean shouldShowEAIVSuccess;

    public RestrictedDealsStart(final boolean shouldShowEAIVSuccess) {
        this.shouldShowEAIVSuccess = shouldShowEAIVSuccess;
    }

    @Override
    public int hashCode() {
        // 1231 for true and 1237 for false are the same values Boolean.hashCode uses, which keeps
        // this consistent with equals.
        return this.shouldShowEAIVSuccess ? 1231 : 1237;
    }

    @NotNull
    @Override
    public String toString() {
        return "RestrictedDealsStart(shouldShowEAIVSuccess=" + this.shouldShowEAIVSuccess + ")";
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) { return true; }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(object instanceof RestrictedDealsStart)) { return false; }
        RestrictedDealsStart that = (RestrictedDealsStart) object;
        return this.shouldShowEAIVSuccess == that.shouldShowEAIVSuccess;
    }
}
