/*
 * Builds an AuthenticationConfiguration from optional settings. A caller assigns only the public
 * fields it wants to override and then calls build. For every field left null, build substitutes
 * the value that a no-argument AuthenticationConfiguration reports. The fields are read when build
 * runs, so one builder can be reused, and a later assignment affects later builds.
 */
package com.caltano.platform.framework.config;

import org.jetbrains.annotations.NotNull;

public final class AuthenticationConfigurationBuilder {

  public Boolean forceReloadShopperAccount;
  public AuthenticationMode authenticationMode;
  public PhoneAuthConfiguration phoneAuthConfiguration;
  public Integer welcomeCarouselPageCount;
  public Boolean shouldUpdateAccountForAnonymous;
  public SsoConfiguration ssoConfiguration;
  public LinkLoyaltyIdConfiguration linkLoyaltyIdConfiguration;
  public AnonymousScreenButtonOptions anonymousScreenButtonOptions;

  /**
   * All eight arguments follow the same rule, in the constructor's parameter order: a field that
   * is set wins, otherwise a fresh default instance supplies the value. An explicit false or 0
   * counts as set, so welcomeCarouselPageCount = 0 passes 0 rather than the default. Boxed values
   * are unboxed only after the null check, which avoids a NullPointerException.
   */
  @NotNull
  public final AuthenticationConfiguration build() {
    return new AuthenticationConfiguration(
        forceReloadShopperAccount != null ? forceReloadShopperAccount.booleanValue()
            : new AuthenticationConfiguration().getForceReloadShopperAccount(),
        authenticationMode != null ? authenticationMode
            : new AuthenticationConfiguration().getAuthenticationMode(),
        phoneAuthConfiguration != null ? phoneAuthConfiguration
            : new AuthenticationConfiguration().getPhoneAuthConfiguration(),
        welcomeCarouselPageCount != null ? welcomeCarouselPageCount.intValue()
            : new AuthenticationConfiguration().getWelcomeCarouselPageCount(),
        shouldUpdateAccountForAnonymous != null ? shouldUpdateAccountForAnonymous.booleanValue()
            : new AuthenticationConfiguration().getShouldUpdateAccountForAnonymous(),
        ssoConfiguration != null ? ssoConfiguration
            : new AuthenticationConfiguration().getSsoConfiguration(),
        linkLoyaltyIdConfiguration != null ? linkLoyaltyIdConfiguration
            : new AuthenticationConfiguration().getLinkLoyaltyIdConfiguration(),
        anonymousScreenButtonOptions != null ? anonymousScreenButtonOptions
            : new AuthenticationConfiguration().getAnonymousScreenButtonOptions()
    );
  }
}
