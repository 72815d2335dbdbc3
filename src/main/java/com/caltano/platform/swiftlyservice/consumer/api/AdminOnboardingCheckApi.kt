/*
 * Asks the admin onboarding check endpoint about one banner, with an authenticated GET to
 * /api/admin/onboarding/check/{bannerId}. The single method fills the bannerId placeholder and
 * passes the swiftlyError flag to QueryParams.putFlag along with fresh query and header maps. It
 * then sends the RequestConfig through ApiClient.request without a body.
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

open class AdminOnboardingCheckApi(
    requester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    isVerbose: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    isStrict: Boolean = false
) : ApiClient(requester, httpClient, isVerbose, errorHandler, baseUrl, isStrict) {

    open suspend fun automationCheckResourceCheck(
        bannerId: String,
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/admin/onboarding/check/{bannerId}".replace("{"+"bannerId"+"}", "$bannerId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // No body is sent for this GET, so null goes in as the body argument, alongside the
        // optional idToken.
        return request(requestConfig, null, idToken)
    }

}
