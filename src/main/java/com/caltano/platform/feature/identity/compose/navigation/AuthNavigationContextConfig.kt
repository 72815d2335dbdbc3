package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.priretix.navigation.addPrireTixNavigation
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.MagicLinkNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.OIDCAuthStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.ResendCodeNavigationStartEvent
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.scan.ui.compose.navigation.addScanNavigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

@Suppress("FunctionNaming", "UnusedParameter")
class AuthNavigationContextConfig : NavigationContextConfig {

    /**
     * Must be assigned, normally by getDestination, before addNavigation or defaultStartEvent
     * reads it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var startEvent: ExternalEvent

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        // The graph's start destination follows the last recorded event. Every event other than
        // resend-code and OIDC, including the magic-link event, starts at "auth/login".
        navGraphBuilder.navigation(
            startDestination = when (startEvent) {
                is ResendCodeNavigationStartEvent -> "auth/code-verification"
                is OIDCAuthStartEvent -> "auth/oidc-login"
                else -> "auth/login"
            },
            route = "auth"
        ) {
            // Both declared flags default to false, so a plain "auth/login" path with no query
            // string still matches and opens this screen.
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
            ) {
                AuthNavigationContent(navigationRouter)
            }
            composable(
                route = AuthDestination.CodeVerification.routeWithQueryString(
                    "auth/code-verification",
                    "codeIdentifier",
                    "phoneNumber",
                ),
                arguments = listOf(
                    navArgument("codeIdentifier") {
                        // Empty-string defaults let this screen open with neither the code
                        // identifier nor the phone number in the path.
                        type = NavType.StringType
                        defaultValue = ""
                    },
                    navArgument("phoneNumber") {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                ),
            ) {
                AuthNavigationContent(navigationRouter)
            }
            composable(
                route = "auth/welcome",
            ) {
                AuthNavigationContent(navigationRouter)
            }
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
            ) {
                AuthNavigationContent(navigationRouter)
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
            ) {
                AuthNavigationContent(navigationRouter)
            }
        }

        // These graphs sit beside the "auth" graph rather than inside it. The fulfillment selector
        // also receives the recorded start event.
        navGraphBuilder.addPrireTixNavigation(
            navigationRouter,
            startEvent,
        )
        navGraphBuilder.addAccountOnboardingNavigation(navigationRouter)
        navGraphBuilder.addScanNavigation(
            navigationRouter,
            "scan/scan",
        )
    }

    /**
     * Returns whatever event getDestination last stored, so it throws if read before any event was
     * assigned.
     */
    override val defaultStartEvent: ExternalEvent
        get() = startEvent

    override fun getDestination(
        externalEvent: ExternalEvent
    ): NavigationDestination? {
        // Recording the event here is what lets a later addNavigation pick the matching start
        // destination.
        startEvent = externalEvent
        // Null means this context does not own the event.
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
