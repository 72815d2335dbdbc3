package com.caltano.platform.feature.identity.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the "auth" graph; a destination is named by its route.
 */
sealed class AuthDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object Login : AuthDestination("auth/login")

    data object CodeVerification : AuthDestination("auth/code-verification")

    data object FirebaseMagicLinkLogin : AuthDestination("auth/magic-link-login")

    data object OIDCLogin : AuthDestination("auth/oidc-login")
}

/**
 * The delete-account graph's one destination: its route is the graph's, its name the landing
 * screen's.
 */
sealed class DeleteAccountDestination(override val name: String, override val route: String) : NavigationDestination {
    data object DeleteAccountLanding : DeleteAccountDestination("deleteaccount/delete-account-landing", "deleteaccount")
}

/**
 * Destinations of the account settings graph, named by their routes.
 */
sealed class AccountSettingsDestinations(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object AccountSettings : AccountSettingsDestinations("AccountSettings/AccountSettings")

    data object NotificationSettings : AccountSettingsDestinations("AccountSettings/NotificationSettings")

    data object ShowUrl : AccountSettingsDestinations("AccountSettings/ShowUrl")
}
