package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Collects optional wallet settings. A null field is unset and takes the value a default-built
 * WalletConfig reports for it; any set value, false or zero included, is kept.
 */
public final class WalletConfigBuilder {

  public Boolean ffWalletV2Enabled;
  public CardConfig cardConfig;
  public AnonymousStateConfig anonymousStateConfig;
  public WalletChallengesListOrientation challengesListOrientation;
  /**
   * Boxed so that unset differs from zero. It is unboxed only after the null check, and a set
   * value is never range-checked here.
   */
  public Integer explainerNarrativeCount;
  public Boolean showClippedCouponsCarousel;
  /**
   * Raw List, with no element type checked. Null falls back, while an empty list is kept and
   * passed on unchanged.
   */
  public List enabledBottomNavigationEntries;
  public DateFormat expiryDateFormat;
  public LoyaltyIdSymbology loyaltyIdSymbology;
  public Boolean showScanOverlayCTA;
  public BottomSegmentStaticImage bottomSegmentStaticImage;
  /**
   * Null falls back to getBarcodePrefix() of the default configuration. Any non-null string is
   * passed through unchanged, with no trimming or validation here.
   */
  public String barcodePrefix;
  public Boolean usesBarcodeAlternateID;
  public Boolean sanitizeBarcodeStringForDigits;
  public Boolean noLoyaltyIdFeatureEnabled;
  /**
   * Carries no range check here: zero or a negative number of seconds is passed through as set.
   */
  public Integer noLoyaltyIdFeatureTimeInSeconds;
  public Integer noLoyaltyIdFeatureCount;
  public String noLoyaltyIdFeatureContactNumber;
  public Boolean walletFederatedContentEnabled;
  public Boolean loyaltyIdBarcodeIsPhoneNumber;

  @NotNull
  public final WalletConfig build() {
    // Twenty fields means up to twenty throwaway WalletConfig instances per build() when nothing
    // is set. Order must match the constructor. usesBarcodeAlternateID,
    // sanitizeBarcodeStringForDigits and noLoyaltyIdFeatureEnabled are adjacent booleans, and
    // noLoyaltyIdFeatureTimeInSeconds and noLoyaltyIdFeatureCount are adjacent ints, so swapping
    // either group still compiles and silently exchanges the settings. Each call returns a new
    // instance reflecting the builder's fields at that moment.
    return new WalletConfig(
        ffWalletV2Enabled != null ? ffWalletV2Enabled.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getFfWalletV2Enabled(),
        cardConfig != null ? cardConfig
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getCardConfig(),
        anonymousStateConfig != null ? anonymousStateConfig
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getAnonymousStateConfig(),
        challengesListOrientation != null ? challengesListOrientation
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getChallengesListOrientation(),
        explainerNarrativeCount != null ? explainerNarrativeCount.intValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getExplainerNarrativeCount(),
        showClippedCouponsCarousel != null ? showClippedCouponsCarousel.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getShowClippedCouponsCarousel(),
        enabledBottomNavigationEntries != null ? enabledBottomNavigationEntries
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getEnabledBottomNavigationEntries(),
        expiryDateFormat != null ? expiryDateFormat
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getExpiryDateFormat(),
        loyaltyIdSymbology != null ? loyaltyIdSymbology
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getLoyaltyIdSymbology(),
        showScanOverlayCTA != null ? showScanOverlayCTA.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getShowScanOverlayCTA(),
        bottomSegmentStaticImage != null ? bottomSegmentStaticImage
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getBottomSegmentStaticImage(),
        barcodePrefix != null ? barcodePrefix
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getBarcodePrefix(),
        usesBarcodeAlternateID != null ? usesBarcodeAlternateID.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getUsesBarcodeAlternateID(),
        sanitizeBarcodeStringForDigits != null ? sanitizeBarcodeStringForDigits.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getSanitizeBarcodeStringForDigits(),
        noLoyaltyIdFeatureEnabled != null ? noLoyaltyIdFeatureEnabled.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getNoLoyaltyIdFeatureEnabled(),
        noLoyaltyIdFeatureTimeInSeconds != null ? noLoyaltyIdFeatureTimeInSeconds.intValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getNoLoyaltyIdFeatureTimeInSeconds(),
        noLoyaltyIdFeatureCount != null ? noLoyaltyIdFeatureCount.intValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getNoLoyaltyIdFeatureCount(),
        noLoyaltyIdFeatureContactNumber != null ? noLoyaltyIdFeatureContactNumber
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getNoLoyaltyIdFeatureContactNumber(),
        walletFederatedContentEnabled != null ? walletFederatedContentEnabled.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getWalletFederatedContentEnabled(),
        loyaltyIdBarcodeIsPhoneNumber != null ? loyaltyIdBarcodeIsPhoneNumber.booleanValue()
            : new WalletConfig(
                false, null, null, null, 0, false, null, null, null, false, null, null, false,
                false, false, 0, 0, null, false, false, 1048575, null
            ).getLoyaltyIdBarcodeIsPhoneNumber()
    );
  }
}
