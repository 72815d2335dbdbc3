/*
 * Handles the FirebaseUI sign-in activity result. On RESULT_OK it emits a successful OIDC
 * credential result into the authenticator's credential flow. Otherwise it prints an exception's
 * stack trace and shows a short error toast on the helper's activity.
 */
package app.signin

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.caltano.platform.app.external.signin.FirebaseUiSignInHelper
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.framework.outcome.Outcome

class FirebaseSignInResultCallback(
    val helper: FirebaseUiSignInHelper,
) : ActivityResultCallback<FirebaseAuthUIAuthenticationResult?> {
    override fun onActivityResult(result: FirebaseAuthUIAuthenticationResult?) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            // The map is created empty and passed on unchanged, so the emitted OIDC result carries
            // no parameters.
            val oidcParams = mutableMapOf<String, Any>()

            helper.firebaseAuthenticator.credentialResultFlow.tryEmit(
                Outcome.Success(
                    FirebaseAuthenticator.FirebaseCredentialAuthResult.SignedInOIDC(
                        oidcParams
                    )
                )
            )
        } else {
            // Both a null result and any result code other than OK end up here, and both get the
            // same message.
            val error: Throwable = IllegalStateException("Firebase UI Sign In Failed")
            error.printStackTrace()

            Toast.makeText(helper.activity, "Error: $error", Toast.LENGTH_SHORT)
                .show()
        }
    }

}
