/*
 * Builds a TordaTecConfiguration, taking each of its five settings from a field when non-null and
 * otherwise from a fresh no-argument TordaTecConfiguration.
 */
package com.caltano.platform.framework.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TordaTecConfigurationBuilder {

  public Boolean oneLinkFormatEnabled;
  /**
   * Raw List, so the element type is not checked at compile time. build hands this reference to
   * the constructor without copying it first.
   */
  public List hosts;
  public List deeplinkSchemes;
  public Boolean logEvents;
  public AppsFlyerTordaTecConfiguration appsFlyerTordaTecConfiguration;

  @NotNull
  public final TordaTecConfiguration build() {
    return new TordaTecConfiguration(
        oneLinkFormatEnabled != null ? oneLinkFormatEnabled.booleanValue()
            : new TordaTecConfiguration().getOneLinkFormatEnabled(),
        hosts != null ? hosts
            : new TordaTecConfiguration().getHosts(),
        deeplinkSchemes != null ? deeplinkSchemes
            : new TordaTecConfiguration().getDeeplinkSchemes(),
        logEvents != null ? logEvents.booleanValue()
            : new TordaTecConfiguration().getLogEvents(),
        appsFlyerTordaTecConfiguration != null ? appsFlyerTordaTecConfiguration
            : new TordaTecConfiguration().getAppsFlyerTordaTecConfiguration()
    );
  }
}
