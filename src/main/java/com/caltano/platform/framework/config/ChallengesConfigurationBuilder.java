package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import org.jetbrains.annotations.NotNull;

/**
 * Collects optional challenge settings. Null means unset; an explicit false is kept and does not
 * fall back.
 */
public final class ChallengesConfigurationBuilder {

  /**
   * Boxed Boolean rather than boolean, so the builder can tell an unset flag from one set to
   * false.
   */
  public Boolean challengesEnabled;
  public DateFormat expiryDateFormat;
  public Boolean promptForLoginBeforeNavigating;
  public Boolean showBraleVo;
  public Boolean storeTargetedChallengesEnabled;
  public Boolean showChallengesKeyTile;
  public Boolean promptForPhoneNumber;
  public Boolean showAndEditPhoneNumber;
  public Boolean showPointsTotal;

  @NotNull
  public final ChallengesConfiguration build() {
    // Arguments must follow the constructor's parameter order. Eight of the nine are booleans, so
    // swapping two of them still compiles and silently moves a setting. Nine unset fields cost
    // nine throwaway configurations.
    return new ChallengesConfiguration(
        challengesEnabled != null ? challengesEnabled.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getChallengesEnabled(),
        expiryDateFormat != null ? expiryDateFormat
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getExpiryDateFormat(),
        promptForLoginBeforeNavigating != null ? promptForLoginBeforeNavigating.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getPromptForLoginBeforeNavigating(),
        showBraleVo != null ? showBraleVo.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getShowBraleVo(),
        storeTargetedChallengesEnabled != null ? storeTargetedChallengesEnabled.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getStoreTargetedChallengesEnabled(),
        showChallengesKeyTile != null ? showChallengesKeyTile.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getShowChallengesKeyTile(),
        promptForPhoneNumber != null ? promptForPhoneNumber.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getPromptForPhoneNumber(),
        showAndEditPhoneNumber != null ? showAndEditPhoneNumber.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getShowAndEditPhoneNumber(),
        showPointsTotal != null ? showPointsTotal.booleanValue()
            : new ChallengesConfiguration(
                false, null, false, false, false, false, false, false, false, 511, null
            ).getShowPointsTotal()
    );
  }
}
