/*
 * Builds a ChallengesConfiguration in which any field left unassigned takes the value reported by
 * a no-argument ChallengesConfiguration. Eight of the nine settings are boxed Booleans, so null
 * means "not set" and is distinct from false. expiryDateFormat is an object that is passed through
 * as is when present.
 */
package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import org.jetbrains.annotations.NotNull;

public final class ChallengesConfigurationBuilder {

  public Boolean challengesEnabled;
  /**
   * Not unboxed: when non-null, this reference goes straight to the constructor, otherwise the
   * default instance's format is used.
   */
  public DateFormat expiryDateFormat;
  public Boolean promptForLoginBeforeNavigating;
  public Boolean showBraleVo;
  public Boolean storeTargetedChallengesEnabled;
  public Boolean showChallengesKeyTile;
  public Boolean promptForPhoneNumber;
  public Boolean showAndEditPhoneNumber;
  public Boolean showPointsTotal;

  /**
   * Each null field creates its own new ChallengesConfiguration just to read one getter, so with
   * all nine fields null, nine default instances are built. Setting showPointsTotal =
   * Boolean.FALSE passes false even where the default differs, because only null falls back.
   * Argument order must match the constructor's parameters, since most are booleans and a swap
   * would still compile.
   */
  @NotNull
  public final ChallengesConfiguration build() {
    return new ChallengesConfiguration(
        challengesEnabled != null ? challengesEnabled.booleanValue()
            : new ChallengesConfiguration().getChallengesEnabled(),
        expiryDateFormat != null ? expiryDateFormat
            : new ChallengesConfiguration().getExpiryDateFormat(),
        promptForLoginBeforeNavigating != null ? promptForLoginBeforeNavigating.booleanValue()
            : new ChallengesConfiguration().getPromptForLoginBeforeNavigating(),
        showBraleVo != null ? showBraleVo.booleanValue()
            : new ChallengesConfiguration().getShowBraleVo(),
        storeTargetedChallengesEnabled != null ? storeTargetedChallengesEnabled.booleanValue()
            : new ChallengesConfiguration().getStoreTargetedChallengesEnabled(),
        showChallengesKeyTile != null ? showChallengesKeyTile.booleanValue()
            : new ChallengesConfiguration().getShowChallengesKeyTile(),
        promptForPhoneNumber != null ? promptForPhoneNumber.booleanValue()
            : new ChallengesConfiguration().getPromptForPhoneNumber(),
        showAndEditPhoneNumber != null ? showAndEditPhoneNumber.booleanValue()
            : new ChallengesConfiguration().getShowAndEditPhoneNumber(),
        showPointsTotal != null ? showPointsTotal.booleanValue()
            : new ChallengesConfiguration().getShowPointsTotal()
    );
  }
}
