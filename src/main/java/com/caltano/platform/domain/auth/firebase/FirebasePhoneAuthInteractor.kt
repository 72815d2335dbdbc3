/*
 * Sends and checks one-time phone sign-in codes through one of two flows, picked on every call
 * from app configuration: Firebase's own SMS verification or a custom backend code service. Both
 * flows end by exchanging a Firebase token for a shopper id, and a validated code yields an
 * AuthenticatedTokenData with token, shopper id and expiry. The custom flow first gets a fresh
 * anonymous Firebase token, sends it to the backend, and on success signs into Firebase with the
 * custom token the backend returns. Collaborator failures are turned into SendCodeToPhoneError or
 * ValidateCodeError by the extension functions in the companion.
 */
package com.caltano.platform.domain.auth.firebase

import com.google.firebase.auth.PhoneAuthProvider
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRepository
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.domain.auth.PhoneAuthInteractor.AuthenticatedTokenData
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneResult
import com.caltano.platform.domain.auth.PhoneAuthInteractor.ValidateCodeError
import com.caltano.platform.domain.auth.ValidateCodeAttributes
import com.caltano.platform.domain.auth.custom.ActionRequiredValidateCodeResult
import com.caltano.platform.domain.auth.custom.SuccessValidateCodeResult
import com.caltano.platform.domain.auth.custom.ValidateCodeResult
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.FirebaseAuthenticatorError
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.VerifyPhoneNumberResult
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.framework.config.PhoneAuthType as ConfigPhoneAuthType

class FirebasePhoneAuthInteractor(
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val customPhoneAuthRepository: DefaultCustomPhoneAuthRepository,
    private val shopperIdAuthRepository: DefaultShopperIdAuthRepository,
    private val configurationProvider: AppConfigurationProvider,
    private val shopperAccountRepository: DefaultShopperAccountRepository,
) {
    /**
     * A local mirror of the configuration enum, so the routing below depends only on this class's
     * own two cases.
     */
    private enum class PhoneAuthType {
        Default,
        Custom,
    }

    /**
     * The getter reads configuration on every access, so a configuration change applies from the
     * next sendCodeToPhone or validateCode call. The when has no else branch, so a new
     * configuration value will not compile until it is mapped here.
     */
    private val phoneAuthType: PhoneAuthType
        get() = when (configurationProvider.authenticationConfiguration.phoneAuthConfiguration.phoneAuthType) {
            ConfigPhoneAuthType.Custom -> PhoneAuthType.Custom

            // Default Firebase Auth OTP
            ConfigPhoneAuthType.Default -> PhoneAuthType.Default
        }

    /**
     * Whatever CodeSent carries must be passed back as phoneNumber to validateCode: a Firebase
     * verification id in the default flow, the phone number itself in the custom flow.
     */
    suspend fun sendCodeToPhone(
        phoneNumber: String
    ): Outcome<SendCodeToPhoneResult, SendCodeToPhoneError> =
        when (phoneAuthType) {
            PhoneAuthType.Default ->
                sendCodeToPhoneWithFirebase(phoneNumber)

            PhoneAuthType.Custom ->
                sendCodeToPhoneWithCustomPhoneAuth(phoneNumber)
        }

    suspend fun validateCode(
        phoneNumber: String,
        code: String?,
        attributes: ValidateCodeAttributes?
    ): Outcome<*, ValidateCodeError> =
        when (phoneAuthType) {
            // Here phoneNumber is used as the Firebase verification id, not as a number.
            PhoneAuthType.Default ->
                validateCodeWithFirebase(phoneNumber, code.toString())

            PhoneAuthType.Custom ->
                validateCodeWithCustomPhoneAuth(phoneNumber, code, attributes)
        }

    // Custom phone auth flow
    private suspend fun sendCodeToPhoneWithCustomPhoneAuth(
        phoneNumber: String
    ): Outcome<SendCodeToPhoneResult, SendCodeToPhoneError> =
        firebaseAuthenticator.getAnonymousToken(forceRefresh = true).flatMap(
            { tokenData ->
                shopperIdAuthRepository.getShopperIdForToken(tokenData.token)
                    .flatMapSuccess {
                        // This runs only after the shopper id lookup for the anonymous token
                        // succeeds, so a failed lookup means no code is sent.
                        customPhoneAuthRepository.sendCodeToPhone(phoneNumber, tokenData.token)
                            .flatMapSuccess {
                                // The fetched account id is dropped by mapSuccess below; only a
                                // failure here matters, and it fails the whole send.
                                getVerificationId()
                            }
                    }
                    .mapSuccess { SendCodeToPhoneResult.CodeSent(phoneNumber) }
                    .mapError { error -> error.toSendCodeToPhoneError() }
            },
            { error -> Outcome.Error(error.toSendCodeToPhoneError()) }
        )

    // Firebase phone auth flow
    private suspend fun sendCodeToPhoneWithFirebase(
        phoneNumber: String
    ): Outcome<SendCodeToPhoneResult, SendCodeToPhoneError> =
        firebaseAuthenticator.verifyPhoneNumber(phoneNumber).flatMapSuccess { result ->
            when (result) {
                is VerifyPhoneNumberResult.VerificationCodeSent -> {
                    // Firebase sent an SMS; the verification id goes back to the caller for the
                    // later validateCode call.
                    Outcome.Success(SendCodeToPhoneResult.CodeSent(result.verificationId))
                }

                is VerifyPhoneNumberResult.Success -> {
                    // Firebase verified the number without a code being typed, so only the shopper
                    // id lookup is left; its token is not returned, only VerificationSuccess.
                    shopperIdAuthRepository.getShopperIdForToken(result.authTokenData.token)
                        .mapSuccess { SendCodeToPhoneResult.VerificationSuccess }
                }
            }
        }.flatMapError { error ->
            val sendCodeError = when (error) {
                is FirebaseAuthenticatorError -> error.toSendCodeToPhoneError()
                is Error -> error.toSendCodeToPhoneError()
                else -> SendCodeToPhoneError.Unknown(
                    Exception("failed code send ${error::class.simpleName}")
                )
            }
            // Both FirebaseAuthenticatorError from verification and Error from the shopper id
            // lookup reach this handler, hence the type checks above.
            Outcome.Error(sendCodeError)
        }

    /**
     * Builds a credential from the verification id and the typed code, signs into Firebase with
     * it, then resolves the shopper id for the new token. Failures from either step are mapped in
     * flatMapError.
     */
    private suspend fun validateCodeWithFirebase(
        verificationId: String,
        code: String
    ): Outcome<*, ValidateCodeError> =
        PhoneAuthProvider.getCredential(verificationId, code)
            .let { credential ->
                firebaseAuthenticator.signInWithCredential(credential)
                    .flatMapSuccess { tokenData ->
                        shopperIdAuthRepository.getShopperIdForToken(tokenData.token)
                            .mapSuccess {
                                // The token and expiry come from the Firebase sign-in and the
                                // shopper id from the backend lookup.
                                AuthenticatedTokenData(tokenData.token, it.shopperId, tokenData.expiresOn)
                            }
                    }.flatMapError { error ->
                        val validateCodeError = when (error) {
                            is FirebaseAuthenticatorError -> error.toValidateCodeError()
                            is Error -> error.toValidateCodeError()
                            is Exception -> ValidateCodeError.GenericError(error)
                            else -> ValidateCodeError.GenericError(
                                Exception("failed code verify ${error::class.simpleName}")
                            )
                        }
                        // An Exception that is neither kind of known error is wrapped as-is. Any
                        // other type becomes a GenericError naming its class.
                        Outcome.Error(validateCodeError)
                    }
            }

    /**
     * Only the account id is kept from the fetched shopper account.
     */
    private suspend fun getVerificationId(): Outcome<String, Error> {
        return shopperAccountRepository.getShopperAccount(true).mapSuccess { account ->
            account.id
        }
    }

    // Custom phone auth flow
    private suspend fun validateCodeWithCustomPhoneAuth(
        phoneNumber: String,
        code: String?,
        attributes: ValidateCodeAttributes?
    ): Outcome<*, ValidateCodeError> =
        firebaseAuthenticator.getAnonymousToken(forceRefresh = true).flatMap(
            { tokenData ->
                customPhoneAuthRepository.validateCode(
                    organizationId = tokenData.token,
                    verificationToken = phoneNumber,
                    code = code.orEmpty(),
                    attributes = attributes
                ).flatMap(
                    { result -> checkPhoneValidationResultAndProceed(result) },
                    { error -> Outcome.Error(error.toValidateCodeError()) }
                )
            },
            { error -> Outcome.Error(error.toValidateCodeError()) }
        )

    /**
     * The success value pairs the Firebase sign-in's token with the shopper id from the backend.
     */
    private suspend fun signInWithCustomToken(
        customToken: String,
        shopperId: String
    ): Outcome<*, ValidateCodeError> =
        firebaseAuthenticator.signInWithCustomToken(customToken).let {
            // The Firebase token and expiry are paired with the shopper id the backend returned
            // with the custom token.
            it.mapSuccess { tokenData -> AuthenticatedTokenData(tokenData.token, shopperId, tokenData.expiresOn) }.mapError { error -> error.toValidateCodeError() }
        }

    /**
     * Only a success result signs in. Action-required results become errors, so the caller has to
     * finish store selection or loyalty linking and validate again.
     */
    private suspend fun checkPhoneValidationResultAndProceed(result: ValidateCodeResult): Outcome<*, ValidateCodeError> = when (result) {
        is SuccessValidateCodeResult -> {
            signInWithCustomToken(result.firebaseCustomToken, result.shopperId)
        }

        is ActionRequiredValidateCodeResult -> {
            // An action type not listed here ends as a GenericError instead of being ignored.
            when (result.action) {
                is CompleteAccountAction.SelectStore -> {
                    Outcome.Error(ValidateCodeError.StoreSelectionRequired)
                }

                is CompleteAccountAction.LinkLoyaltyId -> {
                    Outcome.Error(ValidateCodeError.LinkLoyaltyIdRequired)
                }

                else -> Outcome.Error(ValidateCodeError.GenericError(Exception("Unknown action")))
            }
        }
    }

    companion object {
        private fun FirebaseAuthenticatorError.toSendCodeToPhoneError(): SendCodeToPhoneError =
            when (this) {
                FirebaseAuthenticatorError.ActivityNotFound ->
                    SendCodeToPhoneError.ActivityNotFound

                // The send path has no expired-code error, so an expired code is reported as an
                // invalid one.
                FirebaseAuthenticatorError.ExpiredSMSCode ->
                    SendCodeToPhoneError.InvalidSMSCode

                FirebaseAuthenticatorError.InvalidCredentialsException ->
                    SendCodeToPhoneError.InvalidCredentialsException

                FirebaseAuthenticatorError.InvalidPhoneNumber -> SendCodeToPhoneError.InvalidPhoneNumber

                FirebaseAuthenticatorError.InvalidSMSCode -> SendCodeToPhoneError.InvalidSMSCode

                FirebaseAuthenticatorError.NetworkException ->
                    SendCodeToPhoneError.NetworkException

                FirebaseAuthenticatorError.RefreshTokenFailed ->
                    SendCodeToPhoneError.RefreshTokenFailed

                FirebaseAuthenticatorError.TooManyRequestsException ->
                    SendCodeToPhoneError.TooManyRequestsException

                is FirebaseAuthenticatorError.Unknown -> SendCodeToPhoneError.Unknown(exception)
            }

        /**
         * Maps backend repository errors on the send path. It is internal, so other code in the
         * module can call it too.
         */
        internal fun Error.toSendCodeToPhoneError(): SendCodeToPhoneError =
            when (this) {
                Error.Network -> SendCodeToPhoneError.NetworkException
                Error.Unauthorized -> SendCodeToPhoneError.InvalidCredentialsException
                // Server errors are reported like network failures
                Error.Server -> SendCodeToPhoneError.NetworkException
                is Error.Request ->
                    if (statusCode == 403) {
                        // A 403 request error is treated as rate limiting: Error.Request with
                        // statusCode 403 gives TooManyRequestsException.
                        SendCodeToPhoneError.TooManyRequestsException
                    } else {
                        // Any other request status keeps only the error's title, wrapped in an
                        // Exception.
                        SendCodeToPhoneError.Unknown(Exception(title))
                    }

                is Error.Unknown -> SendCodeToPhoneError.Unknown(cause)
                else -> SendCodeToPhoneError.Unknown(null)
            }

        /**
         * Only invalid, expired, network and unknown errors map to dedicated results. Others, such
         * as TooManyRequestsException, become a GenericError naming the error class.
         */
        private fun FirebaseAuthenticatorError.toValidateCodeError(): ValidateCodeError =
            when (this) {
                is FirebaseAuthenticatorError.InvalidSMSCode ->
                    ValidateCodeError.InvalidCode

                is FirebaseAuthenticatorError.ExpiredSMSCode ->
                    ValidateCodeError.ExpiredCode

                is FirebaseAuthenticatorError.NetworkException ->
                    ValidateCodeError.NetworkException

                is FirebaseAuthenticatorError.Unknown -> ValidateCodeError.GenericError(exception)
                else ->
                    ValidateCodeError.GenericError(
                        Exception("Unknown Auth Error validate code ${this::class.simpleName}")
                    )
            }

        /**
         * Status codes of request errors pick the validation error: 401 gives InvalidCode, 404
         * ExpiredCode, 409 IdAlreadyRegistered and 422 InvalidLoyaltyId. Error.Server falls to the
         * final branch as a GenericError, unlike the send path, which reports it as a network
         * failure.
         */
        private fun Error.toValidateCodeError(): ValidateCodeError =
            when (this) {
                is Error.Unauthorized -> ValidateCodeError.InvalidCode
                is Error.Request ->
                    when (statusCode) {
                        // An Unauthorized error and a 401 request error both mean the code was
                        // wrong.
                        401 -> ValidateCodeError.InvalidCode
                        // A 404 from validation is reported as an expired code.
                        404 -> ValidateCodeError.ExpiredCode
                        409 -> ValidateCodeError.IdAlreadyRegistered
                        422 -> ValidateCodeError.InvalidLoyaltyId
                        else -> ValidateCodeError.GenericError(
                            Exception("Unknown Auth Error validate code ${this::class.simpleName} \$")
                        )
                    }

                is Error.Network -> ValidateCodeError.NetworkException
                is Error.Unknown -> ValidateCodeError.GenericError(
                    cause ?: Exception("Unknown Auth Error validate code ${this::class.simpleName} \$")
                )

                else -> ValidateCodeError.GenericError(
                    Exception("Unknown Auth Error validate code ${this::class.simpleName} \$")
                )
            }
    }
}
