package com.caltano.platform.domain.auth.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import android.app.Activity
import com.caltano.platform.framework.outcome.Outcome

class AndroidFirebaseOIDCSignInHandler(
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator
) {
    /**
     * The activity that OIDC sign-in screens start from; MainActivity sets it when it is created.
     */
    private var activity: Activity? = null
    private val firebaseAuth = FirebaseAuth.getInstance()
    private var pendingProvider: OAuthProvider? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    private fun handleSignInResult(authResult: com.google.firebase.auth.internal.zzp?) {
        // Profile map of the additional user info
        val userInfo = authResult?.b?.c
        if (userInfo != null) {
            // tryEmit never suspends, so this can run from a non-suspending callback.
            firebaseAuthenticator.credentialResultFlow.tryEmit(
                Outcome.Success(
                    FirebaseAuthenticator.FirebaseCredentialAuthResult.SignedInOIDC(
                        userInfo
                    )
                )
            )
        } else {
            // A missing profile is reported as a failed sign-in rather than a success with empty data.
            handleSignInError(IllegalStateException("Profile is null"))
        }
        pendingProvider = null
        println("Profile received: ${userInfo != null}")
    }

    private fun handleSignInError(
        exception: Exception
    ) {
        AndroidFirebaseAuthenticator.emitFailure(firebaseAuthenticator, exception)
        // Every outcome, success or failure, ends by dropping the pending provider.
        pendingProvider = null
    }

    companion object {
        private fun AndroidFirebaseOIDCSignInHandler.onSignInSucceeded(
            authResult: com.google.firebase.auth.internal.zzp?
        ) {
            handleSignInResult(authResult)
        }

        private fun AndroidFirebaseOIDCSignInHandler.onSignInFailed(
            exception: Exception
        ) {
            handleSignInError(exception)
        }

        private fun AndroidFirebaseOIDCSignInHandler.onSignInCancelled() {
            // Cancellation reaches collectors as the same error result as a failure, told apart
            // only by its message.
            handleSignInError(IllegalStateException("Sign in canceled"))
        }

        /**
         * Public entry points for sign-in callbacks; they only forward to the private handlers.
         */
        fun AndroidFirebaseOIDCSignInHandler.onSignInSucceededListener(
            authResult: com.google.firebase.auth.internal.zzp?
        ) {
            onSignInSucceeded(authResult = authResult)
        }

        fun AndroidFirebaseOIDCSignInHandler.onSignInFailedListener(
            exception: Exception
        ) {
            onSignInFailed(exception = exception)
        }
    }
}
