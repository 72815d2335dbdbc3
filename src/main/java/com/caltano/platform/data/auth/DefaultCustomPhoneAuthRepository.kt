/*
 * Turns the outcome of phone code validation into a domain ValidateCodeResult. sendCodeToPhone
 * passes straight through to the remote data source. validateCode converts the domain attributes
 * to the API attribute type, calls the remote data source, and then classifies the decoded
 * AccountValue.
 */
package com.caltano.platform.data.auth

import com.caltano.platform.domain.auth.ValidateCodeAttributes
import com.caltano.platform.domain.auth.custom.ActionRequiredValidateCodeResult
import com.caltano.platform.domain.auth.custom.SuccessValidateCodeResult
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneSecretCredentialsAttributes
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.domain.auth.custom.ValidateCodeResult

class DefaultCustomPhoneAuthRepository(
    private val customPhoneAuthRemoteDataSource: DefaultCustomPhoneAuthRemoteDataSource
) {
    suspend fun sendCodeToPhone(phoneNumber: String, organizationId: String) =
        customPhoneAuthRemoteDataSource.sendCodeToPhone(phoneNumber, organizationId)

    suspend fun validateCode(
        organizationId: String,
        verificationToken: String?,
        code: String,
        attributes: ValidateCodeAttributes?,
    ) =
        customPhoneAuthRemoteDataSource.validateCode(organizationId, verificationToken, code, attributes?.let{
            AccountPhoneSecretCredentialsAttributes(
                loyaltyId = it.loyaltyId,
                selectedStore = it.selectedStore,
            )
        }).flatMapSuccess<AccountValue, Error, ValidateCodeResult> {
            val token = it.verificationToken
            // The branch order decides the result. A present token means success even if action
            // links also exist. The store-selection link is checked before the loyalty-id link, so
            // a value with no token and both links yields SelectStore. With no token and neither
            // link, the result is Unauthorized.
            when {
                token != null ->
                    Outcome.Success(SuccessValidateCodeResult(token, it.attributes.id))
                it.links.finishPhoneVerificationWithSelectedStore != null ->
                    Outcome.Success(ActionRequiredValidateCodeResult(it.attributes.id, CompleteAccountAction.SelectStore))
                it.links.finishPhoneVerificationWithLoyaltyId != null ->
                    Outcome.Success(ActionRequiredValidateCodeResult(it.attributes.id, CompleteAccountAction.LinkLoyaltyId))
                else ->
                    Outcome.Error(Error.Unauthorized)
            }
        }
}
