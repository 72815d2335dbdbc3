/*
 * Fetches one store of a banner by its store number, with a GET to
 * /api/public/{bannerId}/stores/{number} that is marked as not requiring authentication. The
 * method substitutes both path segments and passes the swiftlyError flag to QueryParams.putFlag
 * with fresh query and header maps. It then sends the request through ApiClient.request with no
 * body.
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

open class BannerIdStoresNumberApi(
    requester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    isVerbose: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrl: String? = null,
    isStrict: Boolean = false
) : ApiClient(requester, httpClient, isVerbose, errorHandler, baseUrl, isStrict) {

    open suspend fun publicStoreResourceSelf(
        bannerId: String,
        number: String,
        idToken: String? = null,
        swiftlyError: Boolean = false
    ): Outcome<SwiftlyHttpResponse, Error> {

        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        QueryParams.putFlag(swiftlyError, localVariableQuery, "swiftlyerror")
        val requestConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/public/{bannerId}/stores/{number}".replace("{"+"bannerId"+"}", "$bannerId").replace("{"+"number"+"}", "$number"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = false,
        )

        // idToken stays optional even though requiresAuthentication is false, and it is forwarded
        // to request unchanged along with a null body.
        return request(requestConfig, null, idToken)
    }

}
