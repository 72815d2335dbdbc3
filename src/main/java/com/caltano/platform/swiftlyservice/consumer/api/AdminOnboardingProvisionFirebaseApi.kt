/*
 * Triggers Firebase provisioning for admin onboarding with an authenticated POST to
 * /api/admin/onboarding/provision-firebase. The call carries no payload, only the optional idToken
 * and the swiftlyError flag. The flag is handed to QueryParams.putFlag before the query map is
 * captured by the RequestConfig that ApiClient.request then sends.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

open class AdminOnboardingProvisionFirebaseApi(
    requester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    isVerbose: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    isStrict: Boolean = false
) : ApiClient(requester, httpClient, isVerbose, errorHandler, baseUrl, isStrict) {

    open suspend fun automationFirebaseResourceProvision(
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // The flag is recorded under the key swiftlyerror in the freshly created query map, so
        // nothing carries over between calls.
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/admin/onboarding/provision-firebase",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // A body-less POST, so null is passed as the body and request is used rather than
        // jsonRequest.
        return request(requestConfig, null, idToken)
    }

}
