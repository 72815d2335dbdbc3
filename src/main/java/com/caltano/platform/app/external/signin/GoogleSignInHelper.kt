/*
 * Holds what Google sign-in needs and registers an intent-sender launcher whose result goes to
 * GoogleSignInResultCallback.
 */
package com.caltano.platform.app.external.signin

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.signin.GoogleSignInClientFactory
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.framework.config.AppConfigurationProvider

class GoogleSignInHelper(
    val activity: ComponentActivity,
    val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * The factory is the lazy initializer, so the client is built once, on the first read of
     * signInClient.value.
     */
    val signInClient = lazy(GoogleSignInClientFactory(this))

    val signInLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        GoogleSignInResultCallback(this)
    )
}
