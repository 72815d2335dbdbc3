package com.caltano.platform.data.shoppinglist

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppinglist.model.ShoppingListCopyRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the shopping-list service; every call returns the raw response, which the remote
 * data source decodes. The actions call goes through [jsonRequest] from the data source itself.
 */
open class ShoppingListApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    errorHandler: ErrorHandler,
) : ApiClient(authorizedRequester, httpClient, false, errorHandler, null, false) {
    /**
     * GET /shopping-list/api/v1/shopping-lists/{id}
     */
    open suspend fun shoppingListApiV1ShoppingListsIdGet(
        id: String,
        isSwiftlyError: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> = request(
        RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/shopping-list/api/v1/shopping-lists/{id}".replace("{id}", id),
            query = if (isSwiftlyError) mutableMapOf("swiftlyerror" to listOf("true")) else mutableMapOf(),
            requiresAuthentication = true,
        ),
        null,
        null,
    )

    /**
     * POST /shopping-list/api/v1/shopping-lists/{id}/copy
     */
    open suspend fun shoppingListApiV1ShoppingListsIdCopyPost(
        id: String,
        shoppingListCopyRequest: ShoppingListCopyRequest,
    ): Outcome<SwiftlyHttpResponse, Error> = jsonRequest(
        RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/shopping-list/api/v1/shopping-lists/{id}/copy".replace("{id}", id),
            query = mutableMapOf(),
            requiresAuthentication = true,
        ),
        shoppingListCopyRequest,
        null,
    )
}
