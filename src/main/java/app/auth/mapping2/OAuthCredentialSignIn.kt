/*
 * Checks its inputs, then signs in to Firebase with an OAuth credential for the given provider.
 * The result is handed only to the caller's callback.
 */
package app.auth.mapping2

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.zzf
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator

class OAuthCredentialSignIn(private val providerId: String,
                            private val authenticator: AndroidFirebaseAuthenticator,
                            private val idToken: String?,
                            private val accessToken: String?) : (OnCompleteListener<AuthResult>) -> Unit {
    override fun invoke(callback: OnCompleteListener<AuthResult>) {
        // Preconditions.checkNotEmpty throws for an empty providerId, so nothing reaches Firebase;
        // the same check repeats inside run.
        Preconditions.checkNotEmpty(providerId)
        // The CredentialBuilder only serves as the receiver of run; the credential itself is built
        // directly with zzf.
        OAuthProvider.CredentialBuilder().run {
            Preconditions.checkNotEmpty(providerId, "Must specify a non-empty providerId")
            // TextUtils.isEmpty is true for null or zero length. So idToken = null with
            // accessToken = "" throws, while either token alone is enough.
            if (TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)) {
                throw IllegalArgumentException("Must specify an idToken or an accessToken.")
            }

            // OAuth credential for the provider, built from the id token
            val credential = zzf(
                providerId,
                idToken,
                null,
                null,
                null,
                null,
                accessToken
            )

            // Unlike the Google path, no cancel, failure or success listener writes to
            // credentialResultFlow here; reporting is left entirely to the callback.
            authenticator.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(callback)
        }
    }
}
