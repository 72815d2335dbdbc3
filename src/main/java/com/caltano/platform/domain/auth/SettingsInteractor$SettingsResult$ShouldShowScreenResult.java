/*
 * Wraps a single boolean saying whether a screen should be shown. Equality, hashing and text all
 * derive from that flag, so any two results holding the same flag are equal.
 */
package com.caltano.platform.domain.auth;

import org.jetbrains.annotations.NotNull;

public final class SettingsInteractor$SettingsResult$ShouldShowScreenResult {
    public final boolean shouldShow;

    public SettingsInteractor$SettingsResult$ShouldShowScreenResult(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the same values Boolean.hashCode uses, giving two distinct hashes for
        // true and false.
        return this.shouldShow ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // For example, true yields "ShouldShowScreenResult(shouldShow=true)".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ShouldShowScreenResult(shouldShow=");
        sb2.append(this.shouldShow);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsInteractor$SettingsResult$ShouldShowScreenResult)) {
            return false;
        }
        // Only the flag is compared.
        if (this.shouldShow != ((SettingsInteractor$SettingsResult$ShouldShowScreenResult) other).shouldShow) {
            return false;
        }
        return true;
    }
}
