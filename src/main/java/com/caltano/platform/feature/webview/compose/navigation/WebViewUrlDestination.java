/*
 * Describes one navigation destination with the fixed route "WebView" and the fixed name
 * "WebView/Url"; since it holds nothing that varies, every instance behaves exactly like INSTANCE.
 */
package com.caltano.platform.feature.webview.compose.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewUrlDestination implements NavigationDestination {
    @NotNull
    public static final WebViewUrlDestination INSTANCE = new WebViewUrlDestination();

    public final String route = "WebView";

    public WebViewUrlDestination() {
    }

    @Override
    @NotNull
    public final String getName() {
        return "WebView/Url";
    }

    @Override
    @NotNull
    public final String getRoute() {
        return route;
    }

    /**
     * Equality is by class only, which agrees with the constant hashCode because no instance
     * carries differing state.
     */
    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WebViewUrlDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1865233383;
    }

    /**
     * A short label, distinct from the name that getName reports.
     */
    @Override
    @NotNull
    public final String toString() {
        return "Url";
    }
}
