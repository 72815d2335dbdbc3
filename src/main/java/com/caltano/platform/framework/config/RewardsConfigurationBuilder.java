/*
 * Builds a RewardsConfiguration from optional public fields: when build runs, each null field is
 * replaced by what a no-argument RewardsConfiguration reports, and each set field is used as is.
 * Booleans are unboxed after the null check. The history URL string and the date format object
 * pass through unchanged, without any validation here.
 */
package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import org.jetbrains.annotations.NotNull;

public final class RewardsConfigurationBuilder {

  public Boolean rewardsEnabled;
  public String rewardsHistoryUrl;
  public DateFormat rewardsExpiryDateFormat;
  public Boolean shouldShowAdditionalRewardContent;
  public Boolean ffPointsHistoryEnabled;
  public Boolean storeTargetedRewardsEnabled;
  public Boolean displayPoints;
  public Boolean displayRewardPurchaseConfirmation;

  /**
   * The eight arguments are resolved one by one in the constructor's parameter order, and each
   * null field constructs its own default RewardsConfiguration. For example, displayPoints = FALSE
   * with rewardsEnabled null produces false for points and the default for rewards. Only null
   * falls back, so an explicit false is never overridden.
   */
  @NotNull
  public final RewardsConfiguration build() {
    return new RewardsConfiguration(
        rewardsEnabled != null ? rewardsEnabled.booleanValue()
            : new RewardsConfiguration().getRewardsEnabled(),
        rewardsHistoryUrl != null ? rewardsHistoryUrl
            : new RewardsConfiguration().getRewardsHistoryUrl(),
        rewardsExpiryDateFormat != null ? rewardsExpiryDateFormat
            : new RewardsConfiguration().getRewardsExpiryDateFormat(),
        shouldShowAdditionalRewardContent != null ? shouldShowAdditionalRewardContent.booleanValue()
            : new RewardsConfiguration().getShouldShowAdditionalRewardContent(),
        ffPointsHistoryEnabled != null ? ffPointsHistoryEnabled.booleanValue()
            : new RewardsConfiguration().getFfPointsHistoryEnabled(),
        storeTargetedRewardsEnabled != null ? storeTargetedRewardsEnabled.booleanValue()
            : new RewardsConfiguration().getStoreTargetedRewardsEnabled(),
        displayPoints != null ? displayPoints.booleanValue()
            : new RewardsConfiguration().getDisplayPoints(),
        displayRewardPurchaseConfirmation != null
            ? displayRewardPurchaseConfirmation.booleanValue()
            : new RewardsConfiguration().getDisplayRewardPurchaseConfirmation()
    );
  }
}
