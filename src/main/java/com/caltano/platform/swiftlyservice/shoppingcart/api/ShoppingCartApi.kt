/*
 * Wraps the default shopping cart routes: fetch and delete the cart, add an item, set an item's
 * quantity and delete an item. Every method sends an empty query and header map. Calls with a
 * payload go through jsonRequest with the request object as body, and the rest go through request
 * with a null body. The cart is always addressed as default in the path, so callers choose only
 * the item, and nothing is stored between calls.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddItemRequest
import com.caltano.platform.swiftlyservice.shoppingcart.model.UpdateItemQuantityRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the ShoppingCart routes. Every call returns the raw response.
 */
open class ShoppingCartApi(
    authorizedRequester: AuthorizedRequester?,
    httpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, httpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /shopping-cart/api/v1/shopping-carts/default
     */
    open suspend fun shoppingCartApiV1ShoppingCartsDefaultGet(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Query and header maps stay empty, because no method here takes query parameters.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/shopping-cart/api/v1/shopping-carts/default",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Returns the raw cart response; decoding is left to the caller.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * DELETE /shopping-cart/api/v1/shopping-carts/default
     */
    open suspend fun shoppingCartApiV1ShoppingCartsDefaultDelete(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // DELETE on the same path as the GET above; only the method differs.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.DELETE,
            path = "/shopping-cart/api/v1/shopping-carts/default",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // No body is sent for the delete.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * POST /shopping-cart/api/v1/shopping-carts/default/items
     */
    open suspend fun shoppingCartApiV1ShoppingCartsDefaultItemsPost(
        addItemRequest: AddItemRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Items are added under the default cart, and the item details come only from the
        // AddItemRequest body.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/shopping-cart/api/v1/shopping-carts/default/items",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // jsonRequest sends addItemRequest as the body.
        return jsonRequest(localVariableConfig, addItemRequest, operationName)
    }

    /**
     * PUT /shopping-cart/api/v1/shopping-carts/default/items/{itemId}/quantity
     */
    open suspend fun shoppingCartApiV1ShoppingCartsDefaultItemsItemIdQuantityPut(
        itemId: String,
        updateItemQuantityRequest: UpdateItemQuantityRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // itemId is placed into the path as given, so "i7" gives .../items/i7/quantity, while the
        // new quantity travels in the body.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.PUT,
            path = "/shopping-cart/api/v1/shopping-carts/default/items/${itemId}/quantity",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // updateItemQuantityRequest is the body; the item is chosen only by the path.
        return jsonRequest(localVariableConfig, updateItemQuantityRequest, operationName)
    }

    /**
     * DELETE /shopping-cart/api/v1/shopping-carts/default/items/{itemId}
     */
    open suspend fun shoppingCartApiV1ShoppingCartsDefaultItemsItemIdDelete(
        itemId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Same itemId path without /quantity; DELETE needs no body.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.DELETE,
            path = "/shopping-cart/api/v1/shopping-carts/default/items/${itemId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Uses request with a null body, as the other bodiless calls do.
        return request(localVariableConfig, null, operationName)
    }
}
