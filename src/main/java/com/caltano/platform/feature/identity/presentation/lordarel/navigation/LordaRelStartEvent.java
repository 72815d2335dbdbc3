/*
 * Carries one flag in an ExternalEvent and compares it by value, so two events built with the same
 * flag are equal and hash alike.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.navigation;

import com.caltano.platform.framework.mvi.ExternalEvent;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class LordaRelStartEvent implements ExternalEvent {

    public final boolean startAuthorizedFlowOnFinish;

    public LordaRelStartEvent(boolean startAuthorizedFlowOnFinish) {
        this.startAuthorizedFlowOnFinish = startAuthorizedFlowOnFinish;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails this check, so equals returns false for it.
        if (!(o instanceof LordaRelStartEvent)) return false;

        LordaRelStartEvent that = (LordaRelStartEvent) o;

        return startAuthorizedFlowOnFinish == that.startAuthorizedFlowOnFinish;
    }

    @Override
    public int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, so equal
        // events get equal hashes.
        return (startAuthorizedFlowOnFinish ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        return StringBuilderFinisher.finish(")",
            new StringBuilder("LordaRelStartEvent(startAuthorizedFlowOnFinish="),
            startAuthorizedFlowOnFinish);
    }
}
