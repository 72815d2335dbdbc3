/*
 * A stateless singleton navigation context for the component library screens; its name is produced
 * by the interface's shared default implementation, called with this instance.
 */
package com.caltano.platform.feature.componentlibrary.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class ComponentLibNavigationContext implements NavigationContext {

    public static final ComponentLibNavigationContext instance = new ComponentLibNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }

}
