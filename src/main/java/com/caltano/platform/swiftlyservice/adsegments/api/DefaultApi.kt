/*
 * Builds calls to the /segments/membership/get-ids-for-shopper path on top of ApiClient, which
 * receives every constructor argument unchanged. Each method fills a fresh query map and an empty
 * header map, wraps them in a RequestConfig, and returns the base call's Outcome of the raw
 * response or an Error. The POST variant sends a GetSegmentIdsForShopperInput body with
 * authentication off. The GET variant sends no body and marks authentication as required.
 */
package com.caltano.platform.swiftlyservice.adsegments.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.adsegments.model.GetSegmentIdsForShopperInput

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

open class DefaultApi(
        authorizedRequester: AuthorizedRequester?,
        httpClient: SwiftlyHttpClient,
        logging: Boolean = false,
        errorHandler: ErrorHandler,
        baseUrl: String? = null,
        verbose: Boolean = false) : ApiClient(authorizedRequester, httpClient, logging, errorHandler, baseUrl, verbose) {

    /**
     * POST    /segments/membership/get-ids-for-shopper
     *
     * parameters:
     *     getSegmentIdsForShopperInput: GetSegmentIdsForShopperInput (required)
     */
    open suspend fun getSegmentIdsForShopper(
            getSegmentIdsForShopperInput: GetSegmentIdsForShopperInput,
            idempotencyToken: String? = null,
            swiftlyError:Boolean = false
    )
    : Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        // The swiftlyError argument is handed to QueryParams.putFlag under the query key
        // swiftlyerror.
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")

        // Authentication is marked not required here, unlike the GET variant on the same path.
        val localVariableConfig = RequestConfig<Unit>(
            RequestMethod.POST,
            "/segments/membership/get-ids-for-shopper",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = false
        )

        // jsonRequest is used because this call carries a body; the idempotency token is passed in
        // as operationName.
        return jsonRequest(localVariableConfig, body = getSegmentIdsForShopperInput, operationName = idempotencyToken)
    }

    /**
     * GET     /segments/membership/get-ids-for-shopper
     */
    open suspend fun getSegmentIdsForShopperSecured(
            idempotencyToken: String? = null,
            swiftlyError:Boolean = false
    )
    : Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()

        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")

        val localVariableConfig = RequestConfig<Unit>(
            RequestMethod.GET,
            "/segments/membership/get-ids-for-shopper",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true
        )

        // With no body, the plain request call is used, and the token again goes in as
        // operationName.
        return request(localVariableConfig, body = null, operationName = idempotencyToken)
    }

}
