package com.caltano.platform.feature.debugmenu.presentation;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Intent carrying the selected tab index; equal indexes mean equal intents.
 */
public final class DebugToolsIntent$OnEnvironmentTabSelected extends DebugToolsIntent {
    public final int index;

    public DebugToolsIntent$OnEnvironmentTabSelected(int index) {
        super();
        this.index = index;
    }

    @NotNull
    @Override
    public String toString() {
        return StringBuildUtil.finish(new StringBuilder("OnEnvironmentTabSelected(index="), this.index, ")");
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) { return true; }
        if (!(object instanceof DebugToolsIntent$OnEnvironmentTabSelected)) { return false; }
        DebugToolsIntent$OnEnvironmentTabSelected that = (DebugToolsIntent$OnEnvironmentTabSelected) object;
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        // The index is its own hash, so equal intents hash alike. Negative values pass through
        // unchanged.
        return this.index;
    }
}
