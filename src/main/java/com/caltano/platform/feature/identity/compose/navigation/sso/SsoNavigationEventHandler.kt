/*
 * Starts single sign-on flows for navigation events that target an SsoScreen, choosing the flow
 * from the screen's type. Google sign-in builds a One Tap request from the app's SSO configuration
 * and hands the async outcome to listeners. FirebaseUI sign-in builds a sign-in intent and
 * launches it. Both flows read their helpers from companion fields, which must be set before an
 * event arrives or that flow is skipped.
 */
package com.caltano.platform.feature.identity.compose.navigation.sso

import app.signin.GoogleSignInFailureListener
import app.signin.GoogleSignInLauncherOrFulfillmentMapper
import app.signin.SignInCancelListener
import androidx.navigation.NavController
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.firebase.FirebaseApp
import com.caltano.platform.app.external.signin.FirebaseUiSignInHelper
import com.caltano.platform.app.external.signin.GoogleSignInHelper
import com.caltano.platform.componentlibrary.compose.resID
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.framework.ui.navigation.sso.SsoScreen
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType
import com.caltano.platform.resources.images.SemanticImage

class SsoNavigationEventHandler : BaseNavigationEventHandler() {

    /**
     * Checks the screen wrapped inside the event, so only SsoScreen destinations reach
     * handleFullScreen.
     */
    override fun canHandle(event : NavigationEvent) : Boolean = event.screen.screen is SsoScreen

    override val route : String
        get() = "root"

    /**
     * Returns true for every SsoScreen, even when the helper is null, Google SSO is disabled or
     * the type is CustomOIDCSignIn, so the event counts as handled with nothing shown; returns
     * false only for other screens.
     */
    override fun handleFullScreen(
        screenEntry : ScreenEntry,
        navController : NavController
    ) : Boolean {
        when (val currentScreen = screenEntry.screen) {
            is SsoScreen -> {
                when (currentScreen.type) {
                    // The next line requires the helper's appConfigurationProvider to be an
                    // AppConfigurationProviderImpl, or the cast throws ClassCastException.
                    SsoScreenType.GoogleSignIn -> googleSignInHelper?.let { helper ->
                        val configuration = helper.appConfigurationProvider as AppConfigurationProviderImpl
                        if (configuration.authenticationConfiguration.ssoConfiguration.isGoogleSsoEnabled()) {
                            // Offers saved passwords and Google ID tokens for the configured
                            // server client ID; with authorized-account filtering off, every
                            // Google account on the device is listed, not only previously used
                            // ones.
                            val request = BeginSignInRequest.builder()
                                .setPasswordRequestOptions(
                                    BeginSignInRequest.PasswordRequestOptions.builder()
                                        .setSupported(true)
                                        .build()
                                )
                                .setGoogleIdTokenRequestOptions(
                                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                        .setSupported(true)
                                        .setServerClientId(
                                            configuration.authenticationConfiguration.ssoConfiguration
                                                .googleClientId ?: ""
                                        )
                                        .setFilterByAuthorizedAccounts(false)
                                        .build()
                                )
                                .build()
                            // beginSignIn returns at once; its Task later completes through
                            // exactly one of the success, canceled or failure listeners.
                            helper.signInClient.value.beginSignIn(request)
                                .addOnSuccessListener(GoogleSignInLauncherOrFulfillmentMapper(helper, 0)::invoke)
                                .addOnCanceledListener(SignInCancelListener(helper))
                                .addOnFailureListener(GoogleSignInFailureListener(helper))
                        }
                    }
                    // FirebaseApp.getInstance throws if the default app is not initialized.
                    SsoScreenType.FirebaseUI -> firebaseUiSignInHelper?.let { helper ->
                        val providers = listOf(
                            AuthUI.IdpConfig.PhoneBuilder().build(),
                            AuthUI.IdpConfig.GoogleBuilder().build()
                        )
                        val signInIntent = AuthUI.getInstance(FirebaseApp.getInstance())
                            .createSignInIntentBuilder()
                            .setLogo(SemanticImage.BrandLogoLight.resID())
                            // theme style resource for the FirebaseUI screens
                            .setTheme(2132017793)
                            .setAvailableProviders(providers)
                            .build()
                        helper.signInLauncher.launch(signInIntent)
                    }
                    // No screen is opened here for custom OIDC sign-in.
                    SsoScreenType.CustomOIDCSignIn -> Unit
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Nothing to dismiss: handleFullScreen never navigates, so no destination was added.
     */
    override fun handleDismiss(navController : NavController) {
        // no op
    }

    /**
     * Process-wide shared state read on every event; assigning null turns the matching flow off.
     */
    companion object {
        var googleSignInHelper : GoogleSignInHelper? = null
        var firebaseUiSignInHelper : FirebaseUiSignInHelper? = null
    }

}
