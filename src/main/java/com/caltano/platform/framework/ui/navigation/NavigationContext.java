/*
 * Marks a navigation context that reports a non-null name, with its default in
 * NavigationContext$DefaultImpls.
 */
package com.caltano.platform.framework.ui.navigation;

import org.jetbrains.annotations.NotNull;

public interface NavigationContext {
    @NotNull
    String getName();
}
