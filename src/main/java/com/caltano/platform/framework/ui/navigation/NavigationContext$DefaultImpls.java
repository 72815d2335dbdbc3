/*
 * Provides the default for NavigationContext.getName, which is the Kotlin simple name of the
 * object's runtime class.
 */
package com.caltano.platform.framework.ui.navigation;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationContext$DefaultImpls {
    @NotNull
    public static String getName(@NotNull NavigationContext navigationContext) {
        String simpleName = Reflection.getOrCreateKotlinClass(navigationContext.getClass()).getSimpleName();
        // An anonymous class has no simple name, so null becomes an empty string to keep the
        // NotNull result.
        if (simpleName == null) {
            simpleName = "";
        }
        return simpleName;
    }
}
