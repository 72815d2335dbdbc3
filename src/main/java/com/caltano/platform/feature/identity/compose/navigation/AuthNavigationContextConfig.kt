/*
 * Builds the navigation graph for the auth flow and maps incoming external events to its first
 * screen. getDestination must run first: it stores the event in startEvent. addNavigation then
 * reads startEvent to choose the nested graph's start route and passes it on to the PrireTix
 * graph, and defaultStartEvent returns it. Each composable route reads its query arguments from
 * the back stack entry, builds the screen's arguments and resolves a view model through Koin. It
 * then renders the screen with SwiftlyScreen and the shared router. The PrireTix, account
 * onboarding and scan graphs are added beside the "auth" graph.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.priretix.navigation.addPrireTixNavigation
import com.caltano.platform.feature.identity.compose.codeverification.CodeVerificationScreenAndroid
import com.caltano.platform.feature.identity.compose.firebasemagiclink.FirebaseMagicLinkLoginScreen
import com.caltano.platform.feature.identity.compose.oidclogin.OIDCLoginScreen
import com.caltano.platform.feature.identity.compose.phonesignin.SignInWithPhoneScreenContent
import com.caltano.platform.feature.identity.compose.welcome.WelcomeScreen
import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationArguments
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.AndroidFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginArguments
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginIntent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.MagicLinkNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.OIDCAuthStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.ResendCodeNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.oidclogin.AndroidOIDCLoginViewModel
import com.caltano.platform.feature.identity.presentation.oidclogin.OIDCLoginArguments
import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneArguments
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent
import com.caltano.platform.feature.identity.presentation.welcome.AndroidWelcomeViewModel
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeArguments
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.scan.ui.compose.navigation.addScanNavigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import org.koin.androidx.compose.koinViewModel

/**
 * Navigation config for the auth context; it holds state, because the event last given to
 * getDestination decides where the graph starts.
 */
@Suppress("FunctionNaming", "UnusedParameter")
class AuthNavigationContextConfig : NavigationContextConfig {

    /**
     * Set only by getDestination; addNavigation and defaultStartEvent both read it, so calling
     * either of them first throws UninitializedPropertyAccessException.
     */
    lateinit var startEvent: ExternalEvent

    /**
     * Registers the nested "auth" graph and three sibling graphs; the startDestination parameter
     * is not read, and the start route comes from startEvent instead.
     */
    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        // A ResendCodeNavigationStartEvent starts at code verification and an OIDCAuthStartEvent
        // starts at OIDC login; every other event, MagicLinkNavigationStartEvent included, starts
        // at auth/login.
        navGraphBuilder.navigation(
            startDestination = when (startEvent) {
                is ResendCodeNavigationStartEvent -> "auth/code-verification"
                is OIDCAuthStartEvent -> "auth/oidc-login"
                else -> "auth/login"
            },
            route = "auth"
        ) {
            // Phone sign-in; both Boolean flags default to false, so a navigation that passes
            // neither gets the full sign-in action with the in-app flag off.
            composable(
                route = AuthDestination.Login.routeWithQueryString(
                    "auth/login",
                    "forceOidcCreate",
                    "justCheckNextAccountAction",
                    "StartedFromWithinApp",
                ),
                arguments = listOf(
                    navArgument("justCheckNextAccountAction") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                    navArgument("StartedFromWithinApp") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                ),
            ) { entry ->
                val userAction = if (entry.arguments?.getBoolean("justCheckNextAccountAction") == true) {
                    SignInWithPhoneArguments.UserAction.CheckAccountRequirementsAndProceed
                } else {
                    // Reached when the flag is false, absent, or the bundle is null, because only
                    // an exact == true comparison picks CheckAccountRequirementsAndProceed.
                    SignInWithPhoneArguments.UserAction.SignInOrCreateProfileAndProceed
                }
                // StartedFromWithinApp likewise becomes false when the bundle is null; no content
                // is passed, so the helper's empty default is used.
                SignInWithPhoneDestination(SignInWithPhoneArguments(userAction, entry.arguments?.getBoolean("StartedFromWithinApp") == true), navigationRouter)
            }
            // Code verification; both strings default to empty, so arriving without them still
            // builds arguments.
            composable(
                route = AuthDestination.CodeVerification.routeWithQueryString(
                    "auth/code-verification",
                    "codeIdentifier",
                    "phoneNumber",
                ),
                arguments = listOf(
                    navArgument("codeIdentifier") {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                    navArgument("phoneNumber") {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                ),
            ) { entry ->
                val viewModel: AndroidCodeVerificationViewModel = koinViewModel()
                // orEmpty covers a null bundle, so CodeVerificationArguments receives non-null
                // strings; a missing phoneNumber, for example, becomes "".
                val arguments = CodeVerificationArguments(
                    codeIdentifier = entry.arguments?.getString("codeIdentifier").orEmpty(),
                    phoneNumber = entry.arguments?.getString("phoneNumber").orEmpty(),
                )
                // The content lambda ignores the view state and hands the view model itself to the
                // Android screen.
                SwiftlyScreen(viewModel, arguments, navigationRouter) { CodeVerificationScreenAndroid(viewModel) }
            }
            // Welcome takes no query arguments, so its route is a plain path.
            composable(
                route = "auth/welcome",
            ) {
                val viewModel: AndroidWelcomeViewModel = koinViewModel()
                SwiftlyScreen(viewModel, WelcomeArguments, navigationRouter) { viewState -> WelcomeScreen(viewState) }
            }
            // Magic-link login is reached from MagicLinkNavigationStartEvent via getDestination,
            // or from AuthNavigationEventHandler with the link as a query value.
            composable(
                route = AuthDestination.FirebaseMagicLinkLogin.routeWithQueryString(
                    "auth/magic-link-login",
                    "magicLink",
                ),
                arguments = listOf(
                    navArgument("magicLink") {
                        type = NavType.StringType
                        defaultValue = ""
                    }
                ),
            ) { entry ->
                val viewModel: AndroidFirebaseMagicLinkLoginViewModel = koinViewModel()
                // The link is passed as read: it is "" when absent and null only when the entry
                // has no arguments bundle.
                val arguments = FirebaseMagicLinkLoginArguments(entry.arguments?.getString("magicLink"))
                // Email edits go back to the view model as OnEmailChanged intents.
                SwiftlyScreen(viewModel, arguments, navigationRouter) { viewState ->
                    FirebaseMagicLinkLoginScreen(viewState) { viewModel.onIntent(FirebaseMagicLinkLoginIntent.OnEmailChanged(it)) }
                }
            }
            composable(
                route = AuthDestination.OIDCLogin.routeWithQueryString(
                    "auth/oidc-login",
                    "forceOidcCreate",
                    "StartedFromWithinApp",
                ),
                arguments = listOf(
                    navArgument("forceOidcCreate") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                    navArgument("StartedFromWithinApp") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                ),
            ) { entry ->
                val viewModel: AndroidOIDCLoginViewModel = koinViewModel()
                // These are positional: the force-create flag comes first and the in-app flag
                // second, and each is true only when the bundle holds true.
                val arguments = OIDCLoginArguments(
                    entry.arguments?.getBoolean("forceOidcCreate") == true,
                    entry.arguments?.getBoolean("StartedFromWithinApp") == true,
                )
                // Nothing is drawn while oidcViewState is null.
                SwiftlyScreen(viewModel, arguments, navigationRouter) { viewState ->
                    viewState.oidcViewState?.let { OIDCLoginScreen(it) }
                }
            }
        }

        // Receives the same start event the auth graph used, so this call also depends on
        // getDestination having run.
        navGraphBuilder.addPrireTixNavigation(
            navigationRouter,
            startEvent,
        )
        navGraphBuilder.addAccountOnboardingNavigation(navigationRouter)
        // Scan graph registered with the route string "scan/scan".
        navGraphBuilder.addScanNavigation(
            navigationRouter,
            "scan/scan",
        )
    }

    /**
     * Reflects the last event given to getDestination rather than a fixed default.
     */
    override val defaultStartEvent: ExternalEvent
        get() = startEvent

    override fun getDestination(
        externalEvent: ExternalEvent
    ): NavigationDestination? {
        // Recorded before matching, so even an unrecognised event replaces startEvent and sends
        // the next addNavigation to auth/login.
        startEvent = externalEvent
        // Maps four event types to destinations; any other event gives null.
        return when (externalEvent) {
            is AuthNavigationStartEvent -> AuthDestination.Login
            is OIDCAuthStartEvent -> AuthDestination.OIDCLogin
            is MagicLinkNavigationStartEvent -> AuthDestination.FirebaseMagicLinkLogin
            is ResendCodeNavigationStartEvent -> AuthDestination.CodeVerification
            else -> null
        }
    }

    override val navigationContext: NavigationContext
        get() = AuthNavigationContext.INSTANCE
}

/** The phone sign-in screen for [arguments]; [content] goes with it (a back handler, say). */
@Composable
fun SignInWithPhoneDestination(arguments: SignInWithPhoneArguments, navigationRouter: BaseNavigationRouter, content: @Composable () -> Unit = {}) {
    // Resolved through Koin for the current ViewModelStoreOwner, which inside composable is the
    // nav back stack entry.
    val viewModel: AndroidSignInWithPhoneViewModel = koinViewModel()
    // Each callback wraps one UI action in a SignInWithPhoneIntent sent to onIntent, and passes
    // the phone text and SSO choice through as received.
    SwiftlyScreen(viewModel, arguments, navigationRouter) { viewState ->
        SignInWithPhoneScreenContent(
            viewState,
            onPhoneValueChanged = { viewModel.onIntent(SignInWithPhoneIntent.OnPhoneChanged(it)) },
            onContinueClicked = { viewModel.onIntent(SignInWithPhoneIntent.OnContinuePressed) },
            onFirebaseUiSignInClicked = { viewModel.onIntent(SignInWithPhoneIntent.OnFirebaseUiSignInPressed) },
            onSsoSignInClicked = { viewModel.onIntent(SignInWithPhoneIntent.OnSsoSignInPressed(it)) },
        )
        // Drawn after the screen content in the same SwiftlyScreen slot, so callers can add extra
        // composables beside the screen.
        content()
    }
}
