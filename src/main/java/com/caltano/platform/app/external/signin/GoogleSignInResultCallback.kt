/*
 * Reads the Google credential from the sign-in result intent and passes its ID token to
 * googleSignInResultHandler in a coroutine tied to the activity's lifecycle.
 */
package com.caltano.platform.app.external.signin

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GoogleSignInResultCallback(private val helper: GoogleSignInHelper) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        try {
            val signInClient = helper.signInClient.value
            val credential = signInClient.getSignInCredentialFromIntent(result.data)
            // A credential without an ID token still goes on, as an empty string.
            val idToken = credential.googleIdToken ?: ""
            helper.activity.lifecycleScope.launch {
                googleSignInResultHandler(helper, idToken)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(helper.activity, "Google sign in error", Toast.LENGTH_SHORT).show()
        }
    }

}
