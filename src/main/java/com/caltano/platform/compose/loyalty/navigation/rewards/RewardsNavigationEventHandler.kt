/*
 * Sends rewards screen requests to destinations under the "rewards" route while rewards or
 * challenges are enabled in the loyalty configuration. canHandle accepts any event whose screen is
 * a RewardsScreen. handleFullScreen returns false when both features are off or no branch matches,
 * and otherwise navigates and returns true. Five list screens use fixed paths. The two detail
 * screens pass a single id to composePathWithArguments.
 */
package com.caltano.platform.compose.loyalty.navigation.rewards

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.AddedRewards
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.AllRewards
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.PointsHistory
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.PointsHistoryDetails
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.RedeemedRewards
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.RewardDetails
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsScreen.RewardsHistory

/**
 * The loyalty configuration is supplied as a function, so each event reads the current settings
 * instead of a copy taken at construction.
 */
class RewardsNavigationEventHandler(
    private val loyaltyConfigurationProvider: () -> LoyaltyConfiguration,
) : BaseNavigationEventHandler() {
    /**
     * Matches the prefix of every path built in handleFullScreen.
     */
    override val route: String = "rewards"

    /**
     * This is a type check only. Feature flags are evaluated later, in handleFullScreen.
     */
    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is RewardsScreen

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Navigation is refused only when both flags are off. For example, rewardsEnabled false
        // with challengesEnabled true makes the condition false, so even the reward screens stay
        // reachable. The provider is called once for each flag.
        if (
            loyaltyConfigurationProvider().rewardsConfiguration.rewardsEnabled
                .not() &&
            loyaltyConfigurationProvider().challengesConfiguration.challengesEnabled
                .not()
        ) {
            return false
        }
        // RewardDetails is keyed by rewardId and PointsHistoryDetails by transactionId. Each id is
        // the sole argument after the base path.
        when (val screen = screenEntry.screen) {
            is AllRewards -> navController.navigateSafe("rewards/allRewards")

            is AddedRewards -> navController.navigateSafe("rewards/addedRewards")

            is RedeemedRewards -> navController.navigateSafe("rewards/redeemedRewards")

            is RewardsHistory -> navController.navigateSafe("rewards/rewardsHistory")

            is PointsHistory -> navController.navigateSafe("rewards/pointsHistory")

            is RewardDetails -> navController.navigateSafe(
                RewardsDestination.RewardDetails.composePathWithArguments(
                    "rewards/rewardDetails",
                    screen.rewardId,
                ),
            )

            is PointsHistoryDetails -> navController.navigateSafe(
                RewardsDestination.PointsHistoryDetails.composePathWithArguments(
                    "rewards/pointsHistoryDetails",
                    screen.transactionId,
                ),
            )

            else -> return false
        }
        // True here means one of the branches issued a navigateSafe call. Unmatched screens left
        // earlier through the else branch.
        return true
    }
}
