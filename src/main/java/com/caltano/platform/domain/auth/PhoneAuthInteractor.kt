package com.caltano.platform.domain.auth

/** The results and errors of sending a code to a phone and validating it. */
interface PhoneAuthInteractor {

    /** A token, the shopper it belongs to and its expiry in epoch milliseconds. */
    data class AuthenticatedTokenData(val token: String, val shopperId: String, val expiresOn: Long)

    sealed class SendCodeToPhoneResult {
        /** codeId is handed back to the validation step. */
        data class CodeSent(val codeId: String) : SendCodeToPhoneResult()
        data class Authenticated(val tokenData: AuthenticatedTokenData) : SendCodeToPhoneResult()
        data object VerificationSuccess : SendCodeToPhoneResult()
    }

    sealed class SendCodeToPhoneError {
        data object InvalidCredentialsException : SendCodeToPhoneError()
        data object InvalidPhoneNumber : SendCodeToPhoneError()
        data object InvalidSMSCode : SendCodeToPhoneError()
        data object NetworkException : SendCodeToPhoneError()
        data object TooManyRequestsException : SendCodeToPhoneError()
        data object RefreshTokenFailed : SendCodeToPhoneError()
        data object ActivityNotFound : SendCodeToPhoneError()
        data class Unknown(val exception: Throwable?) : SendCodeToPhoneError()
    }

    sealed class ValidateCodeError {
        data object InvalidCode : ValidateCodeError()
        data object ExpiredCode : ValidateCodeError()
        data object NetworkException : ValidateCodeError()
        data object IdAlreadyRegistered : ValidateCodeError()
        data object InvalidLoyaltyId : ValidateCodeError()
        data object StoreSelectionRequired : ValidateCodeError()
        data object LinkLoyaltyIdRequired : ValidateCodeError()
        data class GenericError(val exception: Throwable?) : ValidateCodeError()
    }
}
