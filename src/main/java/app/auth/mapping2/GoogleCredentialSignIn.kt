/*
 * Signs in to Firebase with a Google id token. The resulting task is fanned out both to the
 * caller's callback and to the authenticator's credential result flow.
 */
package app.auth.mapping2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthCredential
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator

class GoogleCredentialSignIn(private val idToken: String,
                             private val authenticator: AndroidFirebaseAuthenticator) : (OnCompleteListener<AuthResult>) -> Unit {
    override fun invoke(callback: OnCompleteListener<AuthResult>) {
        // The second credential argument is null, so only the id token is supplied.
        GoogleAuthCredential(
            idToken,
            null
        ).also {
            // Besides the caller's callback, which runs on every completion, three other listeners
            // act on the task. Cancellation emits Cancelled, a successful completion emits
            // SignedIn through SignedInAuthListener, and a failure goes to emitFailure.
            authenticator.firebaseAuth.signInWithCredential(it)
                .addOnCompleteListener(callback)
                .addOnCanceledListener(CanceledAuthListener(authenticator))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) SignedInAuthListener(authenticator).onComplete(task)
                }
                .addOnFailureListener {
                    AndroidFirebaseAuthenticator.emitFailure(authenticator, it)
                }
        }
    }
}
