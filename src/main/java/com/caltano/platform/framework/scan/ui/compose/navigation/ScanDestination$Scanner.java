/*
 * Describes the scanner screen as a navigation destination, used through one shared INSTANCE. Its
 * route is the fixed text "scan" while its name is "scan/scan". Because the two values differ,
 * callers must not use one in place of the other.
 */
package com.caltano.platform.framework.scan.ui.compose.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class ScanDestination$Scanner implements NavigationDestination {
    public static final ScanDestination$Scanner INSTANCE = new ScanDestination$Scanner();
    public final String route;

    public ScanDestination$Scanner() {
        this.route = "scan";
    }

    @Override
    @NotNull
    public final String getName() {
        return "scan/scan";
    }

    @Override
    @NotNull
    public final String getRoute() {
        return this.route;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanDestination$Scanner)) {
            return false;
        }
        // Any other instance of this class counts as equal, because every instance carries the
        // same fixed route.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all instances consistent with equals.
        return 1062544220;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Scanner";
    }
}
