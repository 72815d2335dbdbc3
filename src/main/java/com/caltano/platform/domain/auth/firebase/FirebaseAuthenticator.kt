package com.caltano.platform.domain.auth.firebase

/**
 * The types that [AndroidFirebaseAuthenticator] hands to its callers: token data, sign-in results
 * and errors.
 */
interface FirebaseAuthenticator {

    /** A Firebase ID token, its expiry in epoch milliseconds and whether the user is anonymous. */
    data class TokenData(val token: String, val expiresOn: Long, val isAnonymous: Boolean)

    /**
     * A code was sent (keep the verification id to build the credential later), or the number was
     * verified without one.
     */
    sealed class VerifyPhoneNumberResult {
        data class VerificationCodeSent(val verificationId: String) : VerifyPhoneNumberResult()
        data class Success(val authTokenData: TokenData) : VerifyPhoneNumberResult()
    }

    /** What an external (Google, FirebaseUI, OIDC) sign-in ended with. */
    sealed class FirebaseCredentialAuthResult {
        data object SignedIn : FirebaseCredentialAuthResult()
        data class SignedInOIDC(val userInfo: Map<String, Any>) : FirebaseCredentialAuthResult()
        data object Cancelled : FirebaseCredentialAuthResult()
        data class Error(val error: FirebaseAuthenticatorError) : FirebaseCredentialAuthResult() {
            val errorMessage: String get() = error.toString()
        }
    }

    sealed class FirebaseAuthenticatorError {
        data object InvalidSMSCode : FirebaseAuthenticatorError()
        data object ExpiredSMSCode : FirebaseAuthenticatorError()
        data object InvalidCredentialsException : FirebaseAuthenticatorError()
        data object InvalidPhoneNumber : FirebaseAuthenticatorError()
        data object TooManyRequestsException : FirebaseAuthenticatorError()
        data object NetworkException : FirebaseAuthenticatorError()
        data object RefreshTokenFailed : FirebaseAuthenticatorError()
        data object ActivityNotFound : FirebaseAuthenticatorError()
        data class Unknown(val exception: Exception?) : FirebaseAuthenticatorError()
    }
}
