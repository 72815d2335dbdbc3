package com.caltano.platform.framework.config;

import org.jetbrains.annotations.NotNull;

/**
 * Collects optional authentication settings. A null field means unset, and build() replaces it
 * with whatever the configuration's own getter reports.
 */
public final class AuthenticationConfigurationBuilder {

  public Boolean forceReloadShopperAccount;
  public AuthenticationMode authenticationMode;
  public PhoneAuthConfiguration phoneAuthConfiguration;
  /**
   * Boxed so that unset is distinct from zero. It is unboxed only after the null check, so an
   * unset count never throws.
   */
  public Integer welcomeCarouselPageCount;
  public Boolean shouldUpdateAccountForAnonymous;
  public SsoConfiguration ssoConfiguration;
  public LinkLoyaltyIdConfiguration linkLoyaltyIdConfiguration;
  public AnonymousScreenButtonOptions anonymousScreenButtonOptions;

  @NotNull
  public final AuthenticationConfiguration build() {
    // Each unset field builds a fresh fallback configuration just to read one getter. With all
    // eight fields unset, one build() creates eight discarded instances plus the result.
    return new AuthenticationConfiguration(
        forceReloadShopperAccount != null ? forceReloadShopperAccount.booleanValue()
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getForceReloadShopperAccount(),
        authenticationMode != null ? authenticationMode
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getAuthenticationMode(),
        phoneAuthConfiguration != null ? phoneAuthConfiguration
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getPhoneAuthConfiguration(),
        welcomeCarouselPageCount != null ? welcomeCarouselPageCount.intValue()
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getWelcomeCarouselPageCount(),
        shouldUpdateAccountForAnonymous != null ? shouldUpdateAccountForAnonymous.booleanValue()
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getShouldUpdateAccountForAnonymous(),
        ssoConfiguration != null ? ssoConfiguration
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getSsoConfiguration(),
        linkLoyaltyIdConfiguration != null ? linkLoyaltyIdConfiguration
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getLinkLoyaltyIdConfiguration(),
        anonymousScreenButtonOptions != null ? anonymousScreenButtonOptions
            : new AuthenticationConfiguration(
                false, null, null, 0, false, null, null, null, 255, null
            ).getAnonymousScreenButtonOptions()
    );
  }
}
