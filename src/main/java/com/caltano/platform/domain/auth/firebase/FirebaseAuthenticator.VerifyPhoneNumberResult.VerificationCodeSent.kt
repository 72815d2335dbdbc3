package com.caltano.platform.domain.auth.firebase

/**
 * Holds one subtype, so a when over it needs no else branch.
 */
sealed class VerifyPhoneNumberResult {
    data class VerificationCodeSent(val verificationId: String) : VerifyPhoneNumberResult()
}
