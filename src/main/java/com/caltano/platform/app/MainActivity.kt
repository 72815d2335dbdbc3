/*
 * Hosts the Compose UI and ties Koin-scoped services to this activity's lifecycle.
 * attachBaseContext caps the font scale before the base context is attached. onCreate configures
 * the window, registers the activity with the OIDC sign-in handler and the permissions controller,
 * starts navigation with the launch deep link, and publishes two sign-in helpers on
 * SsoNavigationEventHandler. onDestroy clears those helpers, and onNewIntent routes later deep
 * links to the SDK.
 */
package com.caltano.platform.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.caltano.platform.app.external.signin.FirebaseUiSignInHelper
import com.caltano.platform.app.external.signin.GoogleSignInHelper
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseOIDCSignInHandler
import com.caltano.platform.feature.identity.compose.navigation.sso.SsoNavigationEventHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import dev.icerock.moko.permissions.PermissionsController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeActivity

class MainActivity : ScopeActivity() {

    /**
     * Set in onCreate; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInHelper: GoogleSignInHelper
    private lateinit var firebaseUiSignInHelper: FirebaseUiSignInHelper

    override fun attachBaseContext(newBase: Context?) {
        // Starts from a copy of the base configuration, so fontScale is the only field overridden.
        val newOverride = Configuration(newBase?.resources?.configuration)
        // Caps the font scale at 1
        newBase?.resources?.configuration?.fontScale?.let { newOverride.fontScale = it.coerceAtMost(1f) }
        // Applied before the base context is attached and before any resources are read; a system
        // fontScale of 1.3 becomes 1.0, while 0.85 stays 0.85.
        applyOverrideConfiguration(newOverride)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons on API 35 and up
        if (Build.VERSION.SDK_INT >= 35) {
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = true
        }
        // Content draws behind the system bars on every API level, so composables must handle
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Done before setContent is called, so the handler already holds this activity when
        // navigation is set up.
        getKoinScope().get<AndroidFirebaseOIDCSignInHandler>().setActivity(this)
        setTheme(R.style.AppTheme)

        // Only the launch intent's data feeds SetupNavigation; a null intent or null data passes
        // null, and later links arrive through onNewIntent.
        val intent = this.intent
        setContent {
            SwiftlyTheme {
                AndroidSwiftlySdk.instance.SetupNavigation(this@MainActivity, intent?.data?.toString())
            }
        }

        val controller = getKoinScope().get<PermissionsController>()
        // Permission requests are tied to this activity.
        controller.bind(this)

        googleSignInHelper = GoogleSignInHelper(
            activity = this,
            firebaseAuthenticator = getKoinScope().get<AndroidFirebaseAuthenticator>(),
            appConfigurationProvider = getKoinScope().get<AppConfigurationProvider>()
        )
        firebaseUiSignInHelper = FirebaseUiSignInHelper(
            activity = this,
            firebaseAuthenticator = getKoinScope().get<AndroidFirebaseAuthenticator>()
        )

        // These static fields keep references to helpers that hold this activity until onDestroy
        // clears them.
        SsoNavigationEventHandler.googleSignInHelper = googleSignInHelper
        SsoNavigationEventHandler.firebaseUiSignInHelper = firebaseUiSignInHelper
    }

    override fun onDestroy() {
        super.onDestroy()

        SsoNavigationEventHandler.googleSignInHelper = null
        SsoNavigationEventHandler.firebaseUiSignInHelper = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see this one rather than the
        // launch intent; an intent with no data is not forwarded.
        setIntent(intent)
        intent.data?.let { AndroidSwiftlySdk.handleDeeplink(it.toString()) }
    }
}
