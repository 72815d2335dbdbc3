/*
 * Calls the tenant-account sign-in and forgot-password endpoints and parses each successful
 * response body into a DTO. Both methods take the API's Outcome, map its success value through
 * parseAsDto, and catch any exception thrown while mapping. A parse failure therefore reaches the
 * caller as Outcome.Error wrapping Error.Unknown rather than as a thrown exception.
 */
package com.caltano.platform.data.shopperaccount.tenantaccount

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.AccountForgotPasswordApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSignInApi
import com.caltano.platform.swiftlyservice.consumer.model.AccountSignIn
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.net.client.parseAsDto
import kotlinx.serialization.json.JsonObject

internal class DefaultTenantAccountRemoteDataSource(
    private val accountSignInApi: AccountSignInApi,
    private val accountForgotPasswordApi: AccountForgotPasswordApi
) {
    /**
     * The parsed AccountValue is dropped by the final mapSuccess { }, so callers only learn
     * success or failure. The body must still parse for the result to count as success.
     */
    suspend fun loginWithTenantAccount(password: String) = accountSignInApi.accountResourceSignIn(
        accountSignIn = AccountSignIn(password = password)
    ).let { outcome ->
        try {
            outcome.mapSuccess { responseBody ->
                responseBody.parseAsDto<AccountValue>()
            }
        } catch (exception: Exception) {
            // Only exceptions from mapping and parsing are caught here, because the API call
            // itself runs before the try block.
            Outcome.Error(Error.Unknown(exception))
        }
    }.mapSuccess { }

    /**
     * Unlike login, the parsed JsonObject is kept as the success value.
     */
    suspend fun sendForgotPasswordEmail() = accountForgotPasswordApi.accountResourceForgotPassword(null).let { outcome ->
        try {
            outcome.mapSuccess { responseBody ->
                responseBody.parseAsDto<JsonObject>()
            }
        } catch (exception: Exception) {
            Outcome.Error(Error.Unknown(exception))
        }
    }
}
