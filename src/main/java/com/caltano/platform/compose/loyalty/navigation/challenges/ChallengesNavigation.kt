/*
 * Registers the challenges section of the Compose navigation graph: a nested graph named
 * "challenges" that holds a list destination and a details destination keyed by a string challenge
 * id path argument. Each destination gets its composite view model from Koin and passes it, along
 * with the shared navigation router, to a screen composable. The details destination collects the
 * view-state flows of the composite, challenge-details and nearby-stores view models. It shows the
 * bottom call-to-action only once the composite has loaded, and passes the id from the back stack
 * entry into the screen's arguments.
 */
package com.caltano.platform.compose.loyalty.navigation.challenges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.loyalty.challenges.ChallengesListScreen
import com.caltano.platform.compose.loyalty.challenges.details.challengeDetailsContent
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeArguments
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsIntent
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesScreen
import com.caltano.platform.ui.loyalty.nearbystores.ItemType
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.util.testTag.TestTag
import org.koin.androidx.compose.koinViewModel

/**
 * The same router instance is handed to the screens of both destinations.
 */
fun NavGraphBuilder.addChallengesNavigation(navigationRouter: BaseNavigationRouter) {
    // The start destination must equal the first composable's route below, so navigating to the
    // "challenges" graph route opens the list screen.
    navigation(startDestination = "challenges/challenges", route = "challenges") {
        composable("challenges/challenges") {
            // koinViewModel ties the view model to this back stack entry, so it lasts across
            // recompositions and is cleared when the list is popped.
            val viewModel = koinViewModel<AndroidChallengesListCompositeViewModel>()

            ChallengesListScreen(
                viewModel = viewModel,
                navigationRouter = navigationRouter
            )
        }

        // The route pattern is built from the same "challenges/challengeDetails" base and argument
        // name that ChallengesNavigationEventHandler uses to compose the concrete path. Changing
        // only one side would stop details navigation from matching this destination.
        composable(
            ChallengesDestinations.ChallengeDetails.routeWithPathArguments(
                "challenges/challengeDetails",
                ChallengesScreen.ChallengeDetails::challengeId.name
            ),
            arguments = listOf(
                navArgument(ChallengesScreen.ChallengeDetails::challengeId.name) {
                    // Declared as a string type, so the id is read back with getString below.
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val viewModel = koinViewModel<AndroidChallengeDetailsCompositeViewModel>()
            // The arguments bundle can be null or lack the key. A null id then becomes an empty
            // string through orEmpty when the screen arguments are built.
            val challengeId = backStackEntry.arguments?.getString(ChallengesScreen.ChallengeDetails::challengeId.name)
            // collectAsState starts from the view model's current viewState, so the first
            // composition has a value before the flow emits. The two child view models are
            // collected the same way.
            val viewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)
            val challengeDetailsViewState by viewModel.challengeDetailsViewModel.viewStateFlow.collectAsState(
                viewModel.challengeDetailsViewModel.viewState
            )
            val nearbyStoresViewState by viewModel.nearbyStoresViewModel.viewStateFlow.collectAsState(
                viewModel.nearbyStoresViewModel.viewState
            )

            // Only the composite's Loaded state counts. While loading or on error, the activate
            // button stays hidden and the content gets showDetails = false.
            val areDetailsLoaded = viewState.commonViewState.dataLoadState is LoadState.Loaded

            Box(Modifier.fillMaxSize()) {
                // The same challenge id feeds both the details arguments and the nearby-stores
                // lookup, which is built as CurrentLocation with ItemType.Challenge.
                SwiftlyListScreen(
                    viewModel = viewModel,
                    arguments = ChallengeDetailsCompositeArguments(
                        challengeId = challengeId.orEmpty(),
                        nearbyStoresArguments = NearbyStoresArguments.CurrentLocation(
                            challengeId.orEmpty(),
                            ItemType.Challenge
                        ),
                    ),
                    navigationRouter = navigationRouter,
                    topBar = {
                        AndroidUsersCurrentStoreView(viewModel.usersCurrentStoreViewModel)
                    },
                    bottomBar = {
                        when {
                            // The when has a single branch, so the bottom bar renders nothing
                            // before the details load. After loading, a null ctaViewState also
                            // leaves it empty.
                            areDetailsLoaded -> {
                                // Tapping the button sends OnChallengeActivateSelected to the
                                // child details view model rather than to the composite.
                                challengeDetailsViewState.ctaViewState?.let { ctaViewState ->
                                    SwiftlyButton(
                                        viewState = ctaViewState,
                                        modifier = Modifier
                                            .padding(horizontal = SwiftlySpacing.horizontalPadding)
                                            .testTag(TestTag.ChallengeDetailsActivateButton),
                                        onClick = { viewModel.challengeDetailsViewModel.onIntent(ChallengeDetailsIntent.OnChallengeActivateSelected) }
                                    )
                                }
                            }
                        }
                    },
                    // Builds the list content from the details and nearby stores states
                    content = {
                        challengeDetailsContent(
                            showDetails = areDetailsLoaded,
                            challengeDetailsViewState = challengeDetailsViewState,
                            nearbyStoresViewState = nearbyStoresViewState
                        )
                    }
                )
            }
        }
    }
}
