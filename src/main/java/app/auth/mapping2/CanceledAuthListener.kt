/*
 * Adapts one untyped target to two callback shapes. apply treats the target as a lambda that
 * produces a ProcessCameraProvider. onCanceled treats the same target as an
 * AndroidFirebaseAuthenticator and reports cancellation on its credential result flow.
 */
package app.auth.mapping2

import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.tasks.OnCanceledListener
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.framework.outcome.Outcome

// Serves both as a cancel listener for an authenticator and as a Function wrapping a lambda
class CanceledAuthListener(private val target: Any) : OnCanceledListener, Function<Any?, ProcessCameraProvider> {
    /**
     * Throws ClassCastException if target is not a one-argument function; the input is passed to
     * it unchanged.
     */
    override fun apply(input: Any?): ProcessCameraProvider {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> ProcessCameraProvider).invoke(input)
    }

    /**
     * Cancellation is reported as a Success carrying Cancelled rather than as a failure, so
     * collectors see it as an ordinary sign-in outcome. Throws if target is not an
     * AndroidFirebaseAuthenticator.
     */
    override fun onCanceled() {
        (target as AndroidFirebaseAuthenticator).credentialResultFlow.tryEmit(
            Outcome.Success(FirebaseAuthenticator.FirebaseCredentialAuthResult.Cancelled)
        )
    }

}
