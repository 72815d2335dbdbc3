/*
 * Registers a nested navigation graph under the route "accountonboarding" whose start screen is
 * the complete-shopper-account form, plus a loyalty-ID entry screen and a no-loyalty-card screen.
 * Each destination gets its view model from Koin and passes it, with a fixed arguments object and
 * the shared navigation router, to a screen host. User actions on each screen reach that view
 * model as intents. All three destinations receive the same router, and the function has to run
 * inside a NavGraphBuilder, for example in a NavHost block.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContent
import com.caltano.platform.feature.identity.compose.noloyaltycard.NoLoyaltyCardScreen
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountArguments
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.AndroidLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdArguments
import com.caltano.platform.feature.identity.presentation.noloyaltycard.AndroidNoLoyaltyCardViewModel
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardArguments
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

// -----------------------------------------------------------------------------
// Begin screen WIRED functions
// -----------------------------------------------------------------------------

fun NavGraphBuilder.addAccountOnboardingNavigation(navigationRouter: BaseNavigationRouter) {
    // Navigating to "accountonboarding" opens the start destination below. The other two screens
    // are reached by their full route strings, which must match exactly because none declares
    // arguments.
    navigation(
        startDestination = "accountonboarding/complete-shopper-account",
        route = "accountonboarding"
    ) {
        composable("accountonboarding/complete-shopper-account") {
            // With no owner given, koinViewModel uses the current back stack entry as the owner.
            // So the same instance is kept across recompositions and configuration changes while
            // this destination stays on the back stack.
            val viewModel = koinViewModel<AndroidCompleteShopperAccountViewModel>()
            // The trailing lambda receives the current view state. Each remembered lambda turns
            // one UI event, such as a text edit, checkbox toggle, link click or date pick, into
            // the matching intent.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = CompleteShopperAccountArguments,
                navigationRouter = navigationRouter
            ) { viewState ->
                // Each callback is remembered per view model, so the same instance is passed on
                // every recomposition.
                CompleteShopperAccountScreenContent(
                    viewState,
                    remember(viewModel) { { id: String, value: String -> viewModel.onIntent(CompleteShopperAccountIntent.OnTextChanged(id, value)) } },
                    remember(viewModel) { { id: String, value: String -> viewModel.onIntent(CompleteShopperAccountIntent.OnPasswordChanged(id, value)) } },
                    remember(viewModel) { { id: String, checked: Boolean -> viewModel.onIntent(CompleteShopperAccountIntent.OnCheckBoxChanged(id, checked)) } },
                    remember(viewModel) { { url: String -> viewModel.onIntent(CompleteShopperAccountIntent.OnLinkClicked(url)) } },
                    remember(viewModel) { { viewModel.onIntent(CompleteShopperAccountIntent.OnSignUpPressed) } },
                    remember(viewModel) { { viewModel.onIntent(CompleteShopperAccountIntent.OnScanPressed) } },
                    remember(viewModel) { { id: String, date: ShopperAttributeInput.DateValue -> viewModel.onIntent(CompleteShopperAccountIntent.OnDateChanged(id, date)) } },
                )
            }
        }
        composable("accountonboarding/enter-loyalty-id") {
            // This view model is scoped to this destination's back stack entry, like the one
            // above.
            val linkLoyaltyIdScreenViewModel = koinViewModel<AndroidLinkLoyaltyIdViewModel>()
            // This host takes a content adapter instead of a trailing lambda that renders the view
            // state.
            SwiftlyListScreen(
                viewModel = linkLoyaltyIdScreenViewModel,
                arguments = LinkLoyaltyIdArguments,
                navigationRouter = navigationRouter,
                content = remember(linkLoyaltyIdScreenViewModel) {
                    // The adapter is remembered with the view model as its key, so a new one is
                    // built only when a different view model instance arrives.
                    LinkLoyaltyIdContentAdapter(linkLoyaltyIdScreenViewModel)
                }
            )
        }
        // The back stack entry is ignored because this route carries no arguments.
        composable("accountonboarding/no-loyalty-card") { _ ->
            val noLoyaltyCardScreenViewModel = koinViewModel<AndroidNoLoyaltyCardViewModel>()
            SwiftlyScreen(
                viewModel = noLoyaltyCardScreenViewModel,
                arguments = NoLoyaltyCardArguments,
                navigationRouter = navigationRouter
            ) { viewState ->
                val intentConsumerRef =
                    remember(noLoyaltyCardScreenViewModel) { noLoyaltyCardScreenViewModel::onIntent }
                // The screen gets the remembered method reference, so the same onIntent object is
                // passed on every recomposition.
                NoLoyaltyCardScreen(state = viewState, onIntent = intentConsumerRef)
            }
        }
    }
}

// -----------------------------------------------------------------------------
// End screen WIRED functions
// -----------------------------------------------------------------------------
