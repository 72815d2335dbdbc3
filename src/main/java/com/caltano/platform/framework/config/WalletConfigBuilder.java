/*
 * Builds a WalletConfig from twenty optional public fields. A caller assigns only the settings it
 * wants to override and then calls build. Each null field is filled from the matching getter of a
 * newly constructed no-argument WalletConfig, and each set field is used directly, with Boolean
 * and Integer values unboxed after the null check. Object settings such as the card config,
 * images, lists and strings are passed by reference without validation.
 */
package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WalletConfigBuilder {

  public Boolean ffWalletV2Enabled;
  public CardConfig cardConfig;
  public AnonymousStateConfig anonymousStateConfig;
  public WalletChallengesListOrientation challengesListOrientation;
  public Integer explainerNarrativeCount;
  public Boolean showClippedCouponsCarousel;
  /**
   * Raw List: its element type is not checked at compile time, and build forwards this reference
   * as is when it is non-null.
   */
  public List enabledBottomNavigationEntries;
  public DateFormat expiryDateFormat;
  public LoyaltyIdSymbology loyaltyIdSymbology;
  public Boolean showScanOverlayCTA;
  public BottomSegmentStaticImage bottomSegmentStaticImage;
  /**
   * A String override: any non-null value, including one the wallet cannot use, replaces the
   * default unchanged.
   */
  public String barcodePrefix;
  public Boolean usesBarcodeAlternateID;
  public Boolean sanitizeBarcodeStringForDigits;
  public Boolean noLoyaltyIdFeatureEnabled;
  /**
   * Only non-null values override the default here; no range check is applied, so 0 or a negative
   * number of seconds is passed through as given.
   */
  public Integer noLoyaltyIdFeatureTimeInSeconds;
  public Integer noLoyaltyIdFeatureCount;
  public String noLoyaltyIdFeatureContactNumber;
  public Boolean walletFederatedContentEnabled;
  public Boolean loyaltyIdBarcodeIsPhoneNumber;

  /**
   * Resolves the twenty arguments independently and in the constructor's exact order, so a
   * partially set builder yields a mix of overrides and defaults. For example,
   * noLoyaltyIdFeatureEnabled = TRUE and noLoyaltyIdFeatureCount = 3 with the time and contact
   * number left null gives true, 3, and the default time and number. Each null field constructs
   * its own WalletConfig, so an empty builder creates twenty default instances. Many adjacent
   * parameters share a type, so a reordering would compile but mix up the settings.
   */
  @NotNull
  public final WalletConfig build() {
    return new WalletConfig(
        ffWalletV2Enabled != null ? ffWalletV2Enabled.booleanValue()
            : new WalletConfig().getFfWalletV2Enabled(),
        cardConfig != null ? cardConfig
            : new WalletConfig().getCardConfig(),
        anonymousStateConfig != null ? anonymousStateConfig
            : new WalletConfig().getAnonymousStateConfig(),
        challengesListOrientation != null ? challengesListOrientation
            : new WalletConfig().getChallengesListOrientation(),
        explainerNarrativeCount != null ? explainerNarrativeCount.intValue()
            : new WalletConfig().getExplainerNarrativeCount(),
        showClippedCouponsCarousel != null ? showClippedCouponsCarousel.booleanValue()
            : new WalletConfig().getShowClippedCouponsCarousel(),
        enabledBottomNavigationEntries != null ? enabledBottomNavigationEntries
            : new WalletConfig().getEnabledBottomNavigationEntries(),
        expiryDateFormat != null ? expiryDateFormat
            : new WalletConfig().getExpiryDateFormat(),
        loyaltyIdSymbology != null ? loyaltyIdSymbology
            : new WalletConfig().getLoyaltyIdSymbology(),
        showScanOverlayCTA != null ? showScanOverlayCTA.booleanValue()
            : new WalletConfig().getShowScanOverlayCTA(),
        bottomSegmentStaticImage != null ? bottomSegmentStaticImage
            : new WalletConfig().getBottomSegmentStaticImage(),
        barcodePrefix != null ? barcodePrefix
            : new WalletConfig().getBarcodePrefix(),
        usesBarcodeAlternateID != null ? usesBarcodeAlternateID.booleanValue()
            : new WalletConfig().getUsesBarcodeAlternateID(),
        sanitizeBarcodeStringForDigits != null ? sanitizeBarcodeStringForDigits.booleanValue()
            : new WalletConfig().getSanitizeBarcodeStringForDigits(),
        noLoyaltyIdFeatureEnabled != null ? noLoyaltyIdFeatureEnabled.booleanValue()
            : new WalletConfig().getNoLoyaltyIdFeatureEnabled(),
        noLoyaltyIdFeatureTimeInSeconds != null ? noLoyaltyIdFeatureTimeInSeconds.intValue()
            : new WalletConfig().getNoLoyaltyIdFeatureTimeInSeconds(),
        noLoyaltyIdFeatureCount != null ? noLoyaltyIdFeatureCount.intValue()
            : new WalletConfig().getNoLoyaltyIdFeatureCount(),
        noLoyaltyIdFeatureContactNumber != null ? noLoyaltyIdFeatureContactNumber
            : new WalletConfig().getNoLoyaltyIdFeatureContactNumber(),
        walletFederatedContentEnabled != null ? walletFederatedContentEnabled.booleanValue()
            : new WalletConfig().getWalletFederatedContentEnabled(),
        loyaltyIdBarcodeIsPhoneNumber != null ? loyaltyIdBarcodeIsPhoneNumber.booleanValue()
            : new WalletConfig().getLoyaltyIdBarcodeIsPhoneNumber()
    );
  }
}
