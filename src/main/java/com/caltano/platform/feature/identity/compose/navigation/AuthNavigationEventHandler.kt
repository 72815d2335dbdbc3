/*
 * Turns navigation events whose screen is an AuthScreen into NavController navigations to the auth
 * routes. canHandle filters events by screen type. handleFullScreen then builds the route path and
 * its query values for each screen subtype, and its Boolean result reports whether it navigated.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen.CodeVerification
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen.Login
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen.MagicLinkLogin
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen.OIDCLogin
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen.Welcome
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Navigate given a [NavigationEvent] with a screen of type [AuthScreen]
 */
@Suppress("FunctionNaming", "LongMethod", "UnusedParameter")
internal class AuthNavigationEventHandler : BaseNavigationEventHandler() {

    /**
     * Accepts an event only when the wrapped screen is an AuthScreen and returns false for every
     * other screen type.
     */
    override fun canHandle(event: NavigationEvent): Boolean {
        val screen = event.screen.screen
        return screen is AuthScreen
    }

    /**
     * Returns true after starting a navigation, and false for an AuthScreen subtype it has no case
     * for.
     */
    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController
    ): Boolean {
        when (val screen = screenEntry.screen) {
            is Login -> {
                // Only justCheckNextAccountAction is sent; StartedFromWithinApp is left out, so
                // the route's default of false applies.
                navController.navigateSafe(
                    AuthDestination.Login.composePathWithQueryString(
                        "auth/login",
                        listOf(
                            "justCheckNextAccountAction" to screen.justCheckNextAccountAction
                        ),
                        false,
                    )
                )
            }

            is OIDCLogin -> {
                // The screen's forceOIDCCreateAccount value is sent under the route's
                // forceOidcCreate key.
                navController.navigateSafe(
                    AuthDestination.OIDCLogin.composePathWithQueryString(
                        "auth/oidc-login",
                        listOf(
                            "forceOidcCreate" to screen.forceOIDCCreateAccount,
                        ),
                        false,
                    )
                )
            }

            is CodeVerification -> {
                // Both values are sent so the verification route can rebuild
                // CodeVerificationArguments from the path.
                navController.navigateSafe(
                    AuthDestination.CodeVerification.composePathWithQueryString(
                        "auth/code-verification",
                        listOf(
                            "codeIdentifier" to screen.codeIdentifier,
                            "phoneNumber" to screen.phoneNumber,
                        ),
                        false,
                    )
                )
            }

            is Welcome -> {
                // No query values are sent, matching the plain welcome route.
                navController.navigateSafe(
                    "auth/welcome"
                )
            }

            is MagicLinkLogin -> {
                // Single-top stops a second copy from stacking on top, and popping to the "auth"
                // route inclusively removes that graph's entries, so Back does not return to
                // earlier auth screens.
                navController.navigateSafe(
                    AuthDestination.FirebaseMagicLinkLogin.composePathWithQueryString(
                        "auth/magic-link-login",
                        listOf(
                            "magicLink" to screen.magicLink,
                        ),
                        false,
                    ),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(route, true)
                        .build()
                )
            }

            else -> {
                // Unmatched subtype: reports the screen as not handled, without navigating.
                return false
            }
        }
        return true
    }

    /**
     * Also used above as the pop-up target for magic-link navigation.
     */
    override val route: String
        get() = "auth"
}
