/*
 * Builds the Compose navigation graph for the age check and the handler that opens its screens.
 * AgeVerificationNavigationEventHandler turns each pushed AgeVerificationScreen or phone sign-up
 * screen into a route in the nested "ageVerification" graph. Each route gets its view model from
 * Koin and draws it through Screen, which attaches and activates the view model while it is shown
 * and sends its external events back to the shared router. Buttons only send intents; the view
 * model and the router decide what happens next. The landing and details screens swap their
 * content for HelpCarousel while their view state asks for help.
 */
package com.caltano.platform.feature.compose.ageverification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.feature.identity.compose.navigation.SignInWithPhoneDestination
import com.caltano.platform.feature.identity.presentation.navigation.SignUpScreen
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneArguments
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsIntent
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationErrorIntent
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingIntent
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationCarouselViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationDetailsViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationErrorViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationLandingViewModel
import com.caltano.platform.feature.presentation.age_verification.help_carousel.AgeVerificationCarouselIntent
import com.caltano.platform.feature.presentation.age_verification.navigation.AgeVerificationScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.resId
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import org.koin.androidx.compose.koinViewModel

// The age check's screens, which AgeVerificationNavigationRouter pushes: each drawn plainly from its view state, its
// buttons sending the view model's intents.

private const val LANDING = "ageVerification/landing"
/**
 * Each route constant is used both to register a destination and to navigate to it in
 * handleFullScreen, so the two stay in step; all four sit inside the "ageVerification" graph.
 */
private const val DETAILS = "ageVerification/details"
private const val ERROR = "ageVerification/error"
private const val SIGN_UP = "ageVerification/signUp"

/** The "ageVerification" graph, beside the graph of the flow that starts the age check. */
fun NavGraphBuilder.addAgeVerificationNavigation(navigationRouter: BaseNavigationRouter) {
    // LANDING is the start destination, so navigating to the graph route itself opens the landing
    // screen.
    navigation(startDestination = LANDING, route = "ageVerification") {
        composable(LANDING) {
            val viewModel = koinViewModel<AndroidAgeVerificationLandingViewModel>()
            // While showHelpCarousel is true, the carousel replaces the four landing buttons, and
            // its close is reported to the landing view model as OnHelpCarouselSkipClicked.
            Screen(viewModel, navigationRouter) { viewState ->
                if (viewState.showHelpCarousel) {
                    HelpCarousel(navigationRouter) { viewModel.onIntent(AgeVerificationLandingIntent.OnHelpCarouselSkipClicked) }
                } else {
                    Column {
                        Button("Enter info") { viewModel.onIntent(AgeVerificationLandingIntent.EnterInfoClicked) }
                        Button("More info", SwiftlyButtonStyle.Tertiary) { viewModel.onIntent(AgeVerificationLandingIntent.MoreInfoClicked) }
                        Button("Not now", SwiftlyButtonStyle.Tertiary) { viewModel.onIntent(AgeVerificationLandingIntent.OnNotNowClicked) }
                        Button("Skip", SwiftlyButtonStyle.Tertiary) { viewModel.onIntent(AgeVerificationLandingIntent.SkipClicked) }
                    }
                }
            }
        }
        composable(DETAILS) {
            val viewModel = koinViewModel<AndroidAgeVerificationDetailsViewModel>()
            Screen(viewModel, navigationRouter) { viewState ->
                if (viewState.showHelpCarousel) {
                    HelpCarousel(navigationRouter) { viewModel.onIntent(AgeVerificationDetailsIntent.DismissHelpClicked) }
                    // Returns early so the details column is not drawn under the carousel; the
                    // landing screen gets the same effect with if/else.
                    return@Screen
                }
                Column {
                    // Fields are shown in this fixed order and empty ones are dropped, so a partly
                    // filled form shows only what is set.
                    with(viewState) { listOf(name, surname, dateOfBirthDisplayString, phone, streetAddress, city, state, zipCode) }
                        .filter { it.isNotEmpty() }
                        .forEach { Text(it) }
                    if (viewState.shouldShowErrorToast) {
                        Text(stringResource(Strings.common_error.resId(LocalContext.current)))
                        // LaunchedEffect keyed on Unit fires once each time the toast branch
                        // enters composition, not on every recomposition, so OnErrorToastShown is
                        // sent once per shown toast.
                        LaunchedEffect(Unit) { viewModel.onIntent(AgeVerificationDetailsIntent.OnErrorToastShown) }
                    }
                    // Loading wins over enabled: with shouldShouldLoadingIndicator true and
                    // submitButtonEnabled true, the button is Loading. Only when loading is false
                    // does the enabled flag choose between Active and Inactive.
                    val submit = when {
                        viewState.shouldShouldLoadingIndicator -> SwiftlyButtonState.Loading
                        viewState.submitButtonEnabled -> SwiftlyButtonState.Active
                        else -> SwiftlyButtonState.Inactive
                    }
                    Button("Submit", state = submit) { viewModel.onIntent(AgeVerificationDetailsIntent.SubmitClicked) }
                    Button("Help", SwiftlyButtonStyle.Tertiary) { viewModel.onIntent(AgeVerificationDetailsIntent.ShowHelpClicked) }
                }
            }
        }
        composable(ERROR) {
            val viewModel = koinViewModel<AndroidAgeVerificationErrorViewModel>()
            Screen(viewModel, navigationRouter) {
                Column {
                    Text(stringResource(Strings.common_error.resId(LocalContext.current)))
                    Button("Acknowledge") { viewModel.onIntent(AgeVerificationErrorIntent.AcknowledgeClicked) }
                }
            }
        }
        // The phone sign-up that the sign-up router pushes when the landing needs a sign-in; its back ends that router's
        // flow, back to the landing.
        composable(SIGN_UP) {
            val arguments = SignInWithPhoneArguments(SignInWithPhoneArguments.UserAction.SignInOrCreateProfileAndProceed, true)
            // The back press becomes a DidPressBack event for the router instead of popping the
            // nav stack directly.
            SignInWithPhoneDestination(arguments, navigationRouter) {
                BackHandler { navigationRouter.handleExternalEvent(CommonExternalEvent.DidPressBack()) }
            }
        }
    }
}

/** The help carousel's current page, Next and Skip; [onClose] once it asks to close. */
@Composable
private fun HelpCarousel(navigationRouter: BaseNavigationRouter, onClose: () -> Unit) {
    // The carousel has its own view model, separate from the screen that shows it, and Screen
    // attaches and activates it like any other.
    val viewModel = koinViewModel<AndroidAgeVerificationCarouselViewModel>()
    Screen(viewModel, navigationRouter) { viewState ->
        if (viewState.closeDialog) {
            // Runs once while closeDialog stays true: the carousel's own view model is told first,
            // then the hosting screen through onClose.
            LaunchedEffect(Unit) {
                viewModel.onIntent(AgeVerificationCarouselIntent.OnDialogClosed)
                onClose()
            }
        }
        Column {
            Text(viewState.currentScreen.name)
            Button("Next") { viewModel.onIntent(AgeVerificationCarouselIntent.OnNextButtonClicked) }
            Button("Skip", SwiftlyButtonStyle.Tertiary) { viewModel.onIntent(AgeVerificationCarouselIntent.OnSkipClicked) }
        }
    }
}

/**
 * A screen of [viewModel] (whose arguments are none): attached and active while shown, its external events handed to
 * [navigationRouter].
 */
@Composable
private fun <I, V> Screen(
    viewModel: MviViewModelWrapper<Any, I, V, *>,
    navigationRouter: BaseNavigationRouter,
    content: @Composable (V) -> Unit,
) {
    // Keyed on the view model and the router, so a change in either disposes the effect
    // (deactivating the old view model) and runs the setup again. Attaching and subscribing come
    // before activate, so events emitted on activation already have a subscriber.
    DisposableEffect(viewModel, navigationRouter) {
        // The wrapper's argument type is Any, so Unit is accepted here as the arguments.
        viewModel.onAttached(Unit)
        // Events that are not an ExternalEvent are dropped by the safe cast rather than causing a
        // failure.
        viewModel.subscribeToExternalEvents { (it as? ExternalEvent)?.let(navigationRouter::handleExternalEvent) }
        viewModel.activate()
        onDispose { viewModel.deactivate() }
    }
    // Collecting as state recomposes content whenever the view model emits a new view state.
    val viewState by viewModel.viewStateFlow.collectAsState()
    content(viewState)
}

/**
 * Every button is tall and shows plain text; style defaults to Primary and state to Active unless
 * the caller passes others.
 */
@Composable
private fun Button(
    text: String,
    style: SwiftlyButtonStyle = SwiftlyButtonStyle.Primary,
    state: SwiftlyButtonState = SwiftlyButtonState.Active,
    onClick: () -> Unit,
) = SwiftlyButton(SwiftlyButtonViewState(content = SwiftlyButtonContent.Text(text), style = style, state = state, height = SwiftlyButtonHeight.Tall), onClick = onClick)

/** Opens the screens that AgeVerificationNavigationRouter pushes. */
class AgeVerificationNavigationEventHandler : BaseNavigationEventHandler() {
    // Matches the route of the nested graph added by addAgeVerificationNavigation.
    override val route: String
        get() = "ageVerification"

    // Accepts any SignUpScreen, though handleFullScreen navigates only for SignUpWithPhone and
    // returns false for the rest.
    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is AgeVerificationScreen || navigationEvent.screen.screen is SignUpScreen

    // Returns true once it has navigated. Error is matched by type, so any Error instance opens
    // the same ERROR route.
    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        when (entry.screen) {
            AgeVerificationScreen.Landing -> navController.navigateSafe(LANDING)
            AgeVerificationScreen.Details -> navController.navigateSafe(DETAILS)
            is AgeVerificationScreen.Error -> navController.navigateSafe(ERROR)
            SignUpScreen.SignUpWithPhone -> navController.navigateSafe(SIGN_UP)
            else -> return false
        }
        return true
    }
}
