package com.caltano.platform.feature.identity.compose.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContent
import com.caltano.platform.feature.identity.compose.noloyaltycard.NoLoyaltyCardScreen
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountArguments
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewState
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.AndroidLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdArguments
import com.caltano.platform.feature.identity.presentation.noloyaltycard.AndroidNoLoyaltyCardViewModel
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardArguments
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import org.koin.androidx.compose.koinViewModel

// -----------------------------------------------------------------------------
// Begin screen WIRED functions
// -----------------------------------------------------------------------------

fun NavGraphBuilder.addAccountOnboardingNavigation(navigationRouter: BaseNavigationRouter) {
    // Nested graph: navigating to the route "accountonboarding" opens complete-shopper-account
    // first. The route strings here must match exactly the strings used to navigate, or navigation
    // fails at runtime.
    navigation(
        startDestination = "accountonboarding/complete-shopper-account",
        route = "accountonboarding"
    ) {
        composable("accountonboarding/complete-shopper-account") {
            // koinViewModel scopes the instance to this destination's back stack entry, so each
            // destination here holds its own view model.
            val viewModel = koinViewModel<AndroidCompleteShopperAccountViewModel>()
            // The state that SwiftlyScreen passes in is ignored. This screen collects
            // viewStateFlow itself.
            SwiftlyScreen(
                baseViewModel = viewModel,
                screenArguments = CompleteShopperAccountArguments,
                navigationRouter = navigationRouter
            ) { _ ->
                // The screen renders from the view model's own state stream, starting from an empty form.
                val viewState by viewModel.viewStateFlow.collectAsState(
                    CompleteShopperAccountViewState(
                        CommonViewState(),
                        CommonScreenViewState(),
                        null,
                        emptyList(),
                        SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text(""),
                            style = SwiftlyButtonStyle.Tertiary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall
                        ),
                        SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text(""),
                            style = SwiftlyButtonStyle.Tertiary,
                            state = SwiftlyButtonState.Active,
                            height = SwiftlyButtonHeight.Tall
                        ),
                        SwiftlyButtonViewState(
                            content = SwiftlyButtonContent.Text(""),
                            style = SwiftlyButtonStyle.Primary,
                            state = SwiftlyButtonState.Inactive,
                            height = SwiftlyButtonHeight.Tall
                        ),
                        false,
                        null
                    )
                )
                // Until the flow's first emission, the screen draws the placeholder state above,
                // whose primary button is Inactive and whose button labels are empty.
                CompleteShopperAccountScreenContent(
                    viewState,
                    remember(viewModel) {
                        // A bound method reference gives a new function object on every
                        // recomposition. Remembering it per view model keeps the same instance, so
                        // these callback parameters compare equal between compositions. They are
                        // re-created only when the view model instance changes.
                        viewModel::onFieldValueChanged
                    },
                    remember(viewModel) {
                        viewModel::onFieldFocusChanged
                    },
                    remember(viewModel) {
                        viewModel::onCheckedChanged
                    },
                    remember(viewModel) {
                        viewModel::onLinkClicked
                    },
                    remember(viewModel) {
                        viewModel::onSubmitClicked
                    },
                    remember(viewModel) {
                        viewModel::onSkipClicked
                    },
                    remember(viewModel) {
                        viewModel::onOptionSelected
                    },
                )
            }
        }
        // Not the start destination, so this screen is reached only by navigating to this route.
        composable("accountonboarding/enter-loyalty-id") {
            val linkLoyaltyIdScreenViewModel = koinViewModel<AndroidLinkLoyaltyIdViewModel>()
            SwiftlyListScreen(
                baseViewModel = linkLoyaltyIdScreenViewModel,
                screenArguments = LinkLoyaltyIdArguments,
                navigationRouter = navigationRouter,
                contentAdapter = remember(linkLoyaltyIdScreenViewModel) {
                    // Remembered per view model so the adapter is not rebuilt on every
                    // recomposition.
                    LinkLoyaltyIdContentAdapter(linkLoyaltyIdScreenViewModel)
                }
            )
        }
        // Unlike the first screen, this one renders the view state that SwiftlyScreen supplies.
        composable("accountonboarding/no-loyalty-card") { _ ->
            val noLoyaltyCardScreenViewModel = koinViewModel<AndroidNoLoyaltyCardViewModel>()
            SwiftlyScreen(
                baseViewModel = noLoyaltyCardScreenViewModel,
                screenArguments = NoLoyaltyCardArguments,
                navigationRouter = navigationRouter
            ) { viewState ->
                val intentConsumerRef =
                    remember(noLoyaltyCardScreenViewModel) { noLoyaltyCardScreenViewModel::onIntent }
                // The remembered reference keeps the intent handler the same instance across
                // recompositions.
                NoLoyaltyCardScreen(state = viewState, intentHandler = intentConsumerRef)
            }
        }
    }
}

// -----------------------------------------------------------------------------
// End screen WIRED functions
// -----------------------------------------------------------------------------
