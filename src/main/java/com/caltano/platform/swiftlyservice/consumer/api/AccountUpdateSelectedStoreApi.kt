/*
 * Sends an account's selected-store update as a POST to /api/account/update/selectedStore. The
 * class adds one suspend method to ApiClient and forwards its constructor arguments to it
 * unchanged. The method builds empty query and header maps and lets QueryParams.putFlag record the
 * swiftlyError flag under the key swiftlyerror. It then wraps the maps in a RequestConfig and
 * hands that, with the body, to jsonRequest.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.UpdateSelectedStoreInput
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

open class AccountUpdateSelectedStoreApi(
    requester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    isVerbose: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    isStrict: Boolean = false
) : ApiClient(requester, httpClient, isVerbose, errorHandler, baseUrl, isStrict) {

    open suspend fun accountResourceUpdateSelectedStore(
        updateSelectedStoreInput: UpdateSelectedStoreInput? = null,
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // The query map has to exist before this call because putFlag receives it, and whatever
        // putFlag adds to it is what the RequestConfig below carries.
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        // requiresAuthentication is false here, unlike the admin endpoints in this package, yet
        // the idToken argument is still forwarded.
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/update/selectedStore",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = false,
        )

        // jsonRequest is used because this call has a body, and a null updateSelectedStoreInput is
        // passed along as the body unchanged.
        return jsonRequest(requestConfig, updateSelectedStoreInput, idToken)
    }

}
