/*
 * Wraps a FirebaseAuth instance and turns its Task- and callback-based sign-in, token and
 * phone-verification calls into suspending functions that return Outcome values. Credential,
 * custom-token, OIDC, Google ID token and auto-completed phone sign-ins all go through
 * signInInternal, which bridges the completion listener to a coroutine and converts the signed-in
 * user's ID token with toTokenData. Phone verification keeps the resend token from one call to the
 * next in forceResendingToken. While it waits for Firebase's callbacks, it temporarily replaces
 * the process-wide default uncaught exception handler. credentialResultFlow is a single-slot
 * hand-over: emitFailure writes into it, and awaitCredentialSignInResult reads it and resets it to
 * null.
 */
package com.caltano.platform.domain.auth.firebase

import app.auth.mapping2.GoogleCredentialSignIn
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.FirebaseAuthenticatorError
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.FirebaseCredentialAuthResult
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AndroidFirebaseAuthenticator(
    internal val firebaseAuth: FirebaseAuth,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    @Suppress("SwallowedException")
    companion object {

        /**
         * Maps a failed Task's exception to an error Outcome. The invalid-credentials branch must
         * come before the generic Exception branch because it is a subclass. A null exception
         * falls to the else branch and becomes Unknown with a synthetic IllegalStateException.
         */
        fun toFirebaseAuthenticatorError(e: Exception?) : Outcome.Error<FirebaseAuthenticator.FirebaseAuthenticatorError> {
            e?.printStackTrace()

            return when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    // Only these two error codes get SMS-specific errors; every other code of this
                    // exception type becomes the generic InvalidCredentialsException.
                    when (e.errorCode) {
                        "ERROR_INVALID_VERIFICATION_CODE" ->
                            Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidSMSCode)
                        "ERROR_SESSION_EXPIRED" ->
                            Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.ExpiredSMSCode)
                        else ->
                            Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidCredentialsException)
                    }
                }
                is Exception -> {
                    Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.Unknown(e))
                }
                else -> {
                    Outcome.Error(
                        FirebaseAuthenticator.FirebaseAuthenticatorError.Unknown(
                            IllegalStateException("Task was not successful but did not include the base exception")
                        )
                    )
                }
            }
        }

        /**
         * Delivers a failure to whoever is suspended in awaitCredentialSignInResult.
         */
        fun emitFailure(
            authenticator: AndroidFirebaseAuthenticator,
            exception: Exception
        ) {
            // The error is wrapped as Outcome.Success holding FirebaseCredentialAuthResult.Error,
            // not as Outcome.Error, so a reader sees a completed attempt that failed. tryEmit on a
            // MutableStateFlow does not suspend, and it replaces any result not yet consumed.
            authenticator.credentialResultFlow.tryEmit(Outcome.Success(FirebaseCredentialAuthResult.Error(
                toFirebaseAuthenticatorError(exception).error
            )))
        }
    }

    /**
     * Set by onCodeSent and cleared by onVerificationCompleted and onVerificationFailed. When
     * present, the next verifyPhoneNumber call passes it to Firebase as a resend request.
     */
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Null means no pending result. Only the latest value is kept, so an unread result is
     * overwritten by a newer one.
     */
    internal val credentialResultFlow = MutableStateFlow<Outcome<FirebaseCredentialAuthResult, FirebaseAuthenticatorError>?>(null)

    /**
     * Returns null when the token result carries no token, and each caller turns that null into an
     * error Outcome. With no current user, isAnonymous defaults to true.
     */
    private fun toTokenData(result: GetTokenResult): FirebaseAuthenticator.TokenData? {
        val token = result.token
        // "exp" is the expiry in seconds. For example, exp 1_000 gives expiresOn
        // 1_000_000. A missing claim gives 0.
        val expirationSeconds = result.claims["exp"] as Int?
        val tokenExpirationTimestamp = expirationSeconds?.toLong() ?: 0
        return token?.let {
            FirebaseAuthenticator.TokenData(
                token = token,
                expiresOn = tokenExpirationTimestamp * 1000,
                isAnonymous = firebaseAuth.currentUser?.isAnonymous ?: true
            )
        }
    }

    /**
     * Each result is consumed once. A value already present is returned and cleared at once;
     * otherwise the call suspends until a non-null value arrives, then clears it so the next call
     * waits for a fresh result.
     */
    suspend fun awaitCredentialSignInResult(): Outcome<FirebaseCredentialAuthResult, FirebaseAuthenticatorError> {
        return credentialResultFlow.value?.also { credentialResultFlow.value = null } ?: let {
            credentialResultFlow.first { it != null }.also { credentialResultFlow.value = null }
                ?: return Outcome.Success(FirebaseCredentialAuthResult.Cancelled)
        }
    }

    /**
     * Reuses the current user only if it is anonymous; otherwise it awaits a new anonymous
     * sign-in. A missing user or token becomes Unknown, and any thrown exception is also wrapped
     * as Unknown.
     */
    suspend fun getAnonymousToken(forceRefresh: Boolean): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return try {
            val currentUser = firebaseAuth.currentUser?.takeIf { it.isAnonymous }
                ?: firebaseAuth.signInAnonymously().await().user
            val tokenData = currentUser?.getIdToken(forceRefresh)?.await()?.run { toTokenData(this) }
            tokenData?.let {
                Outcome.Success(it)
            } ?: Outcome.Error(FirebaseAuthenticatorError.Unknown(Exception("Can not get anonymous token")))
        } catch (e: Exception) {
            Outcome.Error(FirebaseAuthenticatorError.Unknown(e))
        }
    }

    /**
     * With no signed-in user, the chain yields null and the method returns
     * InvalidCredentialsException without a token request.
     */
    suspend fun getTokenData(forceRefresh: Boolean): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return try {
            val tokenData = firebaseAuth.currentUser?.getIdToken(forceRefresh)?.await()?.run { toTokenData(this) }

            tokenData?.let { Outcome.Success(it) } ?: Outcome.Error(FirebaseAuthenticatorError.InvalidCredentialsException)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error Outcome.
            // This catch must stay before the generic Exception catch.
            throw e
        } catch (e: FirebaseAuthException) {
            // Auth errors, such as a disabled or revoked user, also become
            // InvalidCredentialsException.
            Outcome.Error(FirebaseAuthenticatorError.InvalidCredentialsException)
        } catch (e: Exception) {
            // Other failures, network failures included, keep their cause as Unknown.
            Outcome.Error(FirebaseAuthenticatorError.Unknown(e))
        }
    }

    /**
     * Requires a current activity for its package name and returns ActivityNotFound before any
     * network call if there is none. Any failure while sending becomes Unknown.
     */
    suspend fun sendMagicLink(email: String): Outcome<Unit, FirebaseAuthenticator.FirebaseAuthenticatorError> = try {
        firebaseAuth.g.a = true
        val packageName =
            AndroidFirebaseAuthenticatorActivityProviderImpl.currentActivity?.packageName
                ?: return Outcome.Error(FirebaseAuthenticatorError.ActivityNotFound)
        // The configured domain serves both as the continue URL host and as the dynamic link
        // domain.
        val dynamicLinkDomain = appConfigurationProvider.authenticationConfiguration.ssoConfiguration.magicLinkDynamicLinkDomain
        // setHandleCodeInApp(true) makes the link open in the app, which email-link sign-in needs.
        // The package name comes from the current activity, and the install flag is set to true.
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://$dynamicLinkDomain/")
            .setDynamicLinkDomain(dynamicLinkDomain)
            .setAndroidPackageName(packageName, true, "12")
            .setHandleCodeInApp(true)
            .build()

        firebaseAuth.sendSignInLinkToEmail(email, actionCodeSettings).await()

        Outcome.Success(Unit)
    } catch (e: Exception) {
        Outcome.Error(FirebaseAuthenticatorError.Unknown(e))
    }

    /**
     * GoogleCredentialSignIn receives this authenticator and is passed directly as the
     * listener-taking builder that signInInternal invokes.
     */
    suspend fun signInWithGoogleIdToken(idToken: String): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return signInInternal(buildSignInCredential = GoogleCredentialSignIn(idToken, this))
    }

    suspend fun signInWithCredential(credential: AuthCredential): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return signInInternal(buildSignInCredential = { callback ->
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(callback)
        })
    }

    suspend fun signInWithCustomToken(token: String): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return signInInternal(buildSignInCredential = { callback ->
            firebaseAuth.signInWithCustomToken(token).addOnCompleteListener(callback)
        })
    }

    /**
     * The OAuth credential is built inside the lambda, so it is created only when signInInternal
     * runs the builder. The raw nonce is attached together with the ID token.
     */
    suspend fun signInWithCustomOIDCToken(
        credential: String,
        providerId: String,
        rawNonce: String,
    ): Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        return signInInternal(buildSignInCredential = { callback ->
            val oAuthCredential = OAuthProvider.newCredentialBuilder(providerId)
                .setIdTokenWithRawNonce(credential, rawNonce)
                .build()
            firebaseAuth.signInWithCredential(oAuthCredential).addOnCompleteListener(callback)
        })
    }

    /**
     * Signs out any current user before signing in with the email-link credential. It then reads
     * the new user's ID token without forcing a refresh. A missing user or token gives
     * InvalidCredentialsException; a thrown exception gives Unknown.
     */
    suspend fun signInWithMagicLink(
        email: String,
        emailLink: String,
    ) : Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> = try {
        firebaseAuth.signOut()
        firebaseAuth
            .signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, emailLink))
            .await()
        firebaseAuth.currentUser?.getIdToken(false)?.await()?.run(::toTokenData)?.let { Outcome.Success(it) }
            ?: Outcome.Error(FirebaseAuthenticatorError.InvalidCredentialsException)
    } catch (e: Exception) {
        Outcome.Error(FirebaseAuthenticatorError.Unknown(e))
    }

    /**
     * The builder must start a sign-in Task and attach the given listener; the coroutine stays
     * suspended until that listener runs. suspendCoroutine is not cancellable, so cancelling the
     * caller does not end the wait.
     */
    private suspend fun signInInternal(
        buildSignInCredential: (onCompleteListener: OnCompleteListener<AuthResult>) -> Unit
    ) : Outcome<FirebaseAuthenticator.TokenData, FirebaseAuthenticator.FirebaseAuthenticatorError> = suspendCoroutine { continuation ->
        buildSignInCredential { task ->
            if (task.isSuccessful) {
                // On success, the token is read from the signed-in user's getIdToken(false) Task
                // and converted with toTokenData. A null result, user or token falls to the error
                // branch below.
                val data = task.result?.run {
                    user?.getIdToken(false)?.result?.run(::toTokenData)
                } ?: run {
                    val ex = IllegalStateException("User or token is null")
                    logger.e("User or token is null", ex)
                    continuation.resume(Outcome.Error(FirebaseAuthenticatorError.Unknown(ex)))
                    // Leaves the listener after resuming with the error, so the success resume
                    // below is never reached on the same path.
                    return@buildSignInCredential
                }
                continuation.resume(Outcome.Success(data))
            } else {
                // A failed Task is mapped by its exception; a failure without an exception becomes
                // Unknown.
                val error = toFirebaseAuthenticatorError(task.exception)
                continuation.resume(error)
            }
        }
    }

    /**
     * Carries whichever of the three verification callbacks fired out of
     * suspendCancellableCoroutine as a single value.
     */
    private sealed class InternalVerifyPhoneNumberResult {
        data class CodeSent(val verificationId: String) : InternalVerifyPhoneNumberResult()
        class Failed(val exception: FirebaseException) : InternalVerifyPhoneNumberResult()
        class Completed(val credential: PhoneAuthCredential) : InternalVerifyPhoneNumberResult()
    }

    /**
     * Needs a current activity, which Firebase receives through setActivity; without one,
     * ActivityNotFound is returned. The result is either VerificationCodeSent with an id for later
     * code entry, or, when Firebase completes verification by itself, an immediate sign-in.
     */
    suspend fun verifyPhoneNumber(
        phoneNumber: String
    ) : Outcome<FirebaseAuthenticator.VerifyPhoneNumberResult, FirebaseAuthenticator.FirebaseAuthenticatorError> {
        val currentActivity =
            AndroidFirebaseAuthenticatorActivityProviderImpl.currentActivity
                ?: return Outcome.Error(FirebaseAuthenticatorError.ActivityNotFound)

        // The default uncaught exception handler is process-wide. Only exceptions on threads whose
        // name contains "Firebase Blocking Thread" become a Failed result; exceptions from any
        // other thread go to the previous handler, and are dropped if there was none.
        val verifyPhoneNumberResult = suspendCancellableCoroutine<InternalVerifyPhoneNumberResult> { cont ->
            val oldUnhandledExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Failures thrown on Firebase's own thread are caught here; the previous handler is restored afterwards
            Thread.setDefaultUncaughtExceptionHandler { th, e ->
                if (th.name.contains("Firebase Blocking Thread")) {
                    logger.e("Caught uncaught Firebase exception", e)
                    cont.resume(InternalVerifyPhoneNumberResult.Failed(FirebaseException("Firebase exception",e)))
                    Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
                } else {
                    oldUnhandledExceptionHandler?.uncaughtException(th, e)
                }
            }
            val callback = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    val oldUnhandledExceptionHandler = oldUnhandledExceptionHandler
                    forceResendingToken = null // Clean force ResendingToken once completed
                    // If the continuation has already been resumed, for example through the
                    // uncaught-handler path or an earlier callback, resume throws. That exception
                    // is logged, and the finally block still restores the previous handler.
                    try {
                    cont.resume(InternalVerifyPhoneNumberResult.Completed(credential))
                    } catch (e: Exception) {
                        logger.e("Hitting the exception", e)
                    } finally {
                        Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
                    }
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    val oldUnhandledExceptionHandler = oldUnhandledExceptionHandler
                    forceResendingToken = null
                    try {
                    cont.resume(InternalVerifyPhoneNumberResult.Failed(exception))
                    } catch (e: Exception) {
                        logger.e("Hitting the exception", e)
                    } finally {
                        Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
                    }
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken,
                ) {
                    val oldUnhandledExceptionHandler = oldUnhandledExceptionHandler
                    // Kept for the next verifyPhoneNumber call so Firebase can resend the code
                    // instead of starting over.
                    forceResendingToken = token
                    try {
                    cont.resume(InternalVerifyPhoneNumberResult.CodeSent(verificationId))
                    } catch (e: Exception) {
                        logger.e("Hitting the exception", e)
                    } finally {
                        Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
                    }
                }
            }
            // Restores the previous handler if the caller is cancelled. Firebase callbacks may
            // still arrive later, and the try/catch around each resume absorbs them.
            cont.invokeOnCancellation {
                Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
            }
            try {
            FirebaseAuth.zza(
                PhoneAuthOptions
                    .newBuilder(firebaseAuth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60, TimeUnit.SECONDS)
                    .apply {
                        // Added only when a token from an earlier onCodeSent is still held.
                        forceResendingToken?.also(::setForceResendingToken)
                    }
                    .setCallbacks(callback)
                    .setActivity(currentActivity)
                    .build()
            )
            } catch (e: Exception) {
                // If starting verification throws synchronously, the handler is restored before
                // the exception leaves suspendCancellableCoroutine.
                Thread.setDefaultUncaughtExceptionHandler(oldUnhandledExceptionHandler)
                throw e
            }
        }

        // An auto-completed credential is signed in right away, and the resulting TokenData is
        // wrapped as VerifyPhoneNumberResult.Success. A sent code is returned with its
        // verification id for the caller to complete.
        return when (verifyPhoneNumberResult) {
            is InternalVerifyPhoneNumberResult.Completed -> signInInternal(
                buildSignInCredential = { callback ->
                    firebaseAuth.signInWithCredential(verifyPhoneNumberResult.credential).addOnCompleteListener(callback)
                }
            ).mapSuccess { FirebaseAuthenticator.VerifyPhoneNumberResult.Success(it) }
            is InternalVerifyPhoneNumberResult.CodeSent -> Outcome.Success(
                FirebaseAuthenticator.VerifyPhoneNumberResult.VerificationCodeSent(verifyPhoneNumberResult.verificationId)
            )
            is InternalVerifyPhoneNumberResult.Failed -> {
                // Only ERROR_INVALID_PHONE_NUMBER gets a specific error among invalid-credentials
                // failures. Rate-limit and network failures get their own errors, and everything
                // else becomes Unknown holding the exception.
                when (val e = verifyPhoneNumberResult.exception) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        when (e.errorCode) {
                            "ERROR_INVALID_PHONE_NUMBER" -> Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidPhoneNumber)
                            else -> Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidCredentialsException)
                        }
                    }
                    is FirebaseTooManyRequestsException -> Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.TooManyRequestsException)
                    is FirebaseNetworkException -> Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.NetworkException)
                    else -> Outcome.Error(FirebaseAuthenticator.FirebaseAuthenticatorError.Unknown(e))
                }
            }
        }
    }
}
