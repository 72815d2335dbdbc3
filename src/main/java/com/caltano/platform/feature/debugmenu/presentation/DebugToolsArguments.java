/*
 * Immutable arguments for debug tools holding one hidden flag, with value equality, so two
 * arguments with the same flag compare equal and hash alike.
 */
package com.caltano.platform.feature.debugmenu.presentation;

import com.caltano.platform.framework.mvi.Arguments;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class DebugToolsArguments implements Arguments {
    public final boolean hidden;

    public DebugToolsArguments(final boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DebugToolsArguments)) {
            return false;
        }
        DebugToolsArguments that = (DebugToolsArguments) object;
        return this.hidden == that.hidden;
    }

    @NotNull
    @Override
    public String toString() {
        // The prefix, the flag and the closing ")" are handed to StringBuilderFinisher to assemble
        // text such as DebugToolsArguments(hidden=true).
        return StringBuilderFinisher.finish(")",
            new StringBuilder("DebugToolsArguments(hidden="),
            this.hidden);
    }

    @Override
    public int hashCode() {
        // These are the Boolean.hashCode values, so equal arguments always give equal hashes.
        return this.hidden ? 1231 : 1237;
    }
}
