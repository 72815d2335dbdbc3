/*
 * Registers the rewards nested graph, whose start is the available-rewards list. Every composable
 * fetches its own view model from Koin and passes it, with an arguments object and the shared
 * navigationRouter, to SwiftlyScreen, which wraps the screen content. The three list routes share
 * RewardList and differ only in list type and the RewardState they pass. The two detail routes
 * read a string path argument from the back stack entry.
 */
package com.caltano.platform.compose.loyalty.navigation.rewards

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreen
import com.caltano.platform.compose.loyalty.rewards.RewardListScreen
import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreen
import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryScreen
import com.caltano.platform.compose.loyalty.rewards.RewardsHistoryScreen
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.nearbystores.ItemType
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryArguments
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeArguments
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardsListDataFetchMode
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsArguments
import org.koin.androidx.compose.koinViewModel

/**
 * The rewards graph ("rewards"): the routes RewardsNavigationEventHandler navigates to. The three
 * reward lists fetch the rewards of their own kind.
 */
fun NavGraphBuilder.addRewardsNavigation(navigationRouter: BaseNavigationRouter) {
    // Navigation requires the start destination to be one of the routes registered inside this
    // block; AllRewards' route is the first of them.
    navigation(startDestination = RewardsDestination.AllRewards.route, route = "rewards") {
        composable(RewardsDestination.AllRewards.route) {
            RewardList(navigationRouter, RewardListArguments.ListType.AvailableRewards, RewardState.AVAILABLE)
        }
        // This path has no RewardsDestination entry; the literal here is its only declaration, so
        // any navigation to it must use the same string.
        composable("rewards/addedRewards") {
            RewardList(navigationRouter, RewardListArguments.ListType.ActivatedRewards, RewardState.ACTIVE)
        }
        // The RedeemedRewards list type is paired with RewardState.USED.
        composable("rewards/redeemedRewards") {
            RewardList(navigationRouter, RewardListArguments.ListType.RedeemedRewards, RewardState.USED)
        }
        // The path built from the route and "rewardId" must name the same argument as the
        // navArgument below. A missing argument becomes an empty id through orEmpty rather than
        // null.
        composable(
            RewardsDestination.RewardDetails.routeWithPathArguments(RewardsDestination.RewardDetails.route, "rewardId"),
            arguments = listOf(navArgument("rewardId") { type = NavType.StringType }),
        ) { backStackEntry ->
            val rewardId = backStackEntry.arguments?.getString("rewardId").orEmpty()
            // Inside a navigation composable, koinViewModel keys the view model to this back stack
            // entry, so each details entry gets its own instance.
            val viewModel = koinViewModel<AndroidRewardDetailsCompositeViewModel>()
            // rewardId goes into both the details arguments and the nearby-stores arguments, where
            // it is tagged ItemType.Reward under CurrentLocation.
            SwiftlyScreen(
                viewModel,
                RewardDetailsCompositeArguments(rewardId, NearbyStoresArguments.CurrentLocation(rewardId, ItemType.Reward)),
                navigationRouter,
            ) {
                // The content gets the same viewModel instance that SwiftlyScreen was given.
                RewardDetailsScreen(viewModel)
            }
        }
        // Follows the same pattern as reward details, keyed by transactionId; a missing value
        // becomes an empty string.
        composable(
            RewardsDestination.PointsHistoryDetails.routeWithPathArguments(RewardsDestination.PointsHistoryDetails.route, "transactionId"),
            arguments = listOf(navArgument("transactionId") { type = NavType.StringType }),
        ) { backStackEntry ->
            val viewModel = koinViewModel<AndroidRewardPointsHistoryDetailsViewModel>()
            SwiftlyScreen(
                viewModel,
                RewardPointsHistoryDetailsArguments(backStackEntry.arguments?.getString("transactionId").orEmpty()),
                navigationRouter,
            ) {
                RewardPointsHistoryDetailsScreen(viewModel)
            }
        }
        // Takes no path argument: RewardPointsHistoryArguments is passed as an object, not
        // constructed per entry.
        composable("rewards/pointsHistory") {
            val viewModel = koinViewModel<AndroidRewardPointsHistoryViewModel>()
            SwiftlyScreen(viewModel, RewardPointsHistoryArguments, navigationRouter) {
                RewardPointsHistoryScreen(viewModel)
            }
        }
        // Like points history, it has no arguments to read from the back stack entry.
        composable("rewards/rewardsHistory") {
            val viewModel = koinViewModel<AndroidRewardsHistoryViewModel>()
            SwiftlyScreen(viewModel, RewardsHistoryArguments, navigationRouter) {
                RewardsHistoryScreen(viewModel)
            }
        }
    }
}

/**
 * Shared body of the three list routes: one view model per route entry, fetching in SelfManaged
 * mode with the given RewardState.
 */
@Composable
private fun RewardList(navigationRouter: BaseNavigationRouter, listType: RewardListArguments.ListType, kind: RewardState) {
    val viewModel = koinViewModel<AndroidRewardListCompositeViewModel>()
    // listType and kind are passed independently, so keeping them paired is up to the three
    // callers above.
    SwiftlyScreen(
        viewModel,
        RewardListCompositeArguments(listType = listType, dataFetchMode = RewardsListDataFetchMode.SelfManaged(kind)),
        navigationRouter,
    ) {
        RewardListScreen(viewModel)
    }
}
