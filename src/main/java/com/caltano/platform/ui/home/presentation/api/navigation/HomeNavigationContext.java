/*
 * Provides one shared HomeNavigationContext whose name comes from the NavigationContext default
 * implementation.
 */
package com.caltano.platform.ui.home.presentation.api.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class HomeNavigationContext implements NavigationContext {
  @NotNull
  public static final HomeNavigationContext instance;

  static {
    instance = new HomeNavigationContext();
  }

  @Override  // com.caltano.platform.framework.ui.navigation.NavigationContext
  @NotNull
  public String getName() {
    // Delegates to the interface's default-method helper, passing this, so the name is whatever
    // that default derives for this instance.
    return NavigationContext$DefaultImpls.getName(this);
  }
}
