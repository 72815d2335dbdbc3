package com.caltano.platform.framework.compose.navigation;

import com.caltano.platform.ui.tabnavigation.TabConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Tab entry of a navigation context, adding a route and its tab settings.
 */
public interface TabNavigationContextConfig extends NavigationContextConfig {

  /**
   * Both getters are non-null, so every implementation must supply a route and a tab
   * configuration.
   */
  @NotNull
  String getRoute();

  @NotNull
  TabConfig getTabConfig();
}
