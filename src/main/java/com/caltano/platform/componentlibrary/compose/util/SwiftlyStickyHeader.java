/*
 * Immutable value holding a pixel size, with equality and hashing based only on that integer.
 */
package com.caltano.platform.componentlibrary.compose.util;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyStickyHeader {
    public final int sizeInPx;

    public SwiftlyStickyHeader(int sizeInPx) {
        this.sizeInPx = sizeInPx;
    }

    @Override
    @NotNull
    public final String toString() {
        // Gives text such as SwiftlyStickyHeader(sizeInPx=48) for a size of 48.
        return StringBuildUtil.appendIntAndString(new StringBuilder("SwiftlyStickyHeader(sizeInPx="), this.sizeInPx, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwiftlyStickyHeader)) {
            return false;
        }
        return this.sizeInPx == ((SwiftlyStickyHeader) obj).sizeInPx;
    }

    @Override
    public final int hashCode() {
        // The size itself is the hash, so equal sizes always give equal hashes, as equals
        // requires.
        return this.sizeInPx;
    }
}
