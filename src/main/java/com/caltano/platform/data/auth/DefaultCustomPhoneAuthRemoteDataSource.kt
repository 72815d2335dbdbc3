/*
 * Wraps the two phone-verification API calls for an organization. sendCodeToPhone starts
 * verification for a phone number and reduces the reply to success or failure. validateCode
 * finishes verification with the received code and decodes the response body into an AccountValue.
 * Both report results as Outcome values, which the repository in this package then maps into
 * domain results.
 */
package com.caltano.platform.data.auth

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.swiftlyservice.consumer.api.AccountFinishPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountStartPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneCredentials
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneSecretCredentials
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneSecretCredentialsAttributes
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DefaultCustomPhoneAuthRemoteDataSource(
    private val startPhoneVerificationApi: AccountStartPhoneVerificationApi,
    private val finishPhoneVerificationApi: AccountFinishPhoneVerificationApi,
) {
    suspend fun sendCodeToPhone(
        phoneNumber: String,
        organizationId: String
    ): Outcome<Unit, Error> {
        val req = AccountPhoneCredentials(phoneNumber)
        // The start response body is discarded, and a successful call becomes
        // Outcome.Success(Unit).
        return startPhoneVerificationApi
            .accountResourceStartPhoneVerification(req, organizationId)
            .mapError { it }
            .flatMapSuccess { Outcome.Success(Unit) }
    }

    suspend fun validateCode(
        organizationId: String,
        verificationToken: String?,
        code: String,
        attributes: AccountPhoneSecretCredentialsAttributes?,
    ): Outcome<AccountValue, Error> {
        val req = AccountPhoneSecretCredentials(verificationToken, attributes)

        // This call sits outside the try below, so the catch covers only the work done inside
        // mapSuccess.
        val outcome = finishPhoneVerificationApi
            .accountResourceFinishPhoneVerification(organizationId, req, code)
        return try {
            outcome.mapSuccess { response ->
                // Random id to pair the start and end timing log entries.
                val parseId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $parseId" }
                // This is a lenient decoder. Unknown keys in the body are skipped, and
                // coerceInputValues substitutes property defaults for nulls or unknown enum
                // values, so those cases do not fail.
                val json = Json {
                    coerceInputValues = true
                    ignoreUnknownKeys = true
                }
                val value = json.decodeFromString<AccountValue>(response.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $parseId" }
                value
            }
        } catch (t: Exception) {
            // A decoding exception becomes Error.Unknown carrying the cause, so the caller gets a
            // failed Outcome.
            Outcome.Error(Error.Unknown(t))
        }
    }
}
