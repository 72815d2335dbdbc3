/*
 * Reports a completed sign-in task to the authenticator's credential result flow as a SignedIn
 * success.
 */
package app.auth.mapping2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.framework.outcome.Outcome

class SignedInAuthListener(private val authenticator: AndroidFirebaseAuthenticator) :
    OnCompleteListener<AuthResult> {
    /**
     * The task's outcome is never inspected, so this listener must be attached only for successful
     * tasks, as GoogleCredentialSignIn does by checking isSuccessful.
     */
    override fun onComplete(task: Task<AuthResult>) {
        authenticator.credentialResultFlow.tryEmit(
            Outcome.Success(FirebaseAuthenticator.FirebaseCredentialAuthResult.SignedIn)
        )
    }
}
