package com.caltano.platform.feature.presentation.age_verification.navigation;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

/**
 * Value type: two Success results are equal exactly when shouldShowSuccess matches.
 */
public final class AgeVerificationNavigationResult$Success extends AgeVerificationNavigationResult {
    public final boolean shouldShowSuccess;

    public AgeVerificationNavigationResult$Success(boolean shouldShowSuccess) {
        this.shouldShowSuccess = shouldShowSuccess;
    }

    @Override
    public final int hashCode() {
        // These are the numbers Boolean.hashCode gives, 1231 for true and 1237 for false, so
        // hashCode stays consistent with equals.
        return shouldShowSuccess ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderFinisher.finish(")", new StringBuilder("Success(shouldShowSuccess="), shouldShowSuccess);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeVerificationNavigationResult$Success)) {
            return false;
        }
        return shouldShowSuccess == ((AgeVerificationNavigationResult$Success) obj).shouldShowSuccess;
    }
}
