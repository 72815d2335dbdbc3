/*
 * Registers a FirebaseUI sign-in launcher and hands itself to the result callback. Registration
 * must happen before the activity reaches STARTED, so build this helper no later than onCreate.
 */
package com.caltano.platform.app.external.signin

import androidx.activity.ComponentActivity
import app.signin.FirebaseSignInResultCallback
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator

class FirebaseUiSignInHelper(
    val activity: ComponentActivity,
    val firebaseAuthenticator: AndroidFirebaseAuthenticator
) {
    val signInLauncher = activity.registerForActivityResult(
        FirebaseAuthUIActivityResultContract(),
        FirebaseSignInResultCallback(this)
    )
}
