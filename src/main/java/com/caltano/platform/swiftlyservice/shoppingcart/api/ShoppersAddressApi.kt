/*
 * Wraps the shopper address routes under /shopping-cart/api/v1/addresses: list, create, fetch the
 * default, fetch, replace and delete one by id, and mark one as default. Every method builds a
 * fresh query map, an empty header map and a RequestConfig. POST and the replacing PUT then call
 * jsonRequest with the request object as body; the rest call ApiClient.request with a null body.
 * The instance holds no state beyond what its constructor passes to ApiClient. Authentication is
 * requested only when the caller passes authenticated = true.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddAddressRequest
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the ShoppersAddress routes. Every call returns the raw response.
 */
open class ShoppersAddressApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /shopping-cart/api/v1/addresses
     */
    open suspend fun shoppingCartApiV1AddressesGet(
        defaultOnly: Boolean? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // defaultOnly is sent only when non-null, as "true" or "false". A null omits the key
        // entirely rather than sending "false".
        if (defaultOnly != null) {
            localVariableQuery["defaultOnly"] = listOf(defaultOnly.toString())
        }
        // Built empty here; no method in this class adds headers of its own.
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/shopping-cart/api/v1/addresses",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // GET sends no body, so null goes to request as the body argument.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * POST /shopping-cart/api/v1/addresses
     */
    open suspend fun shoppingCartApiV1AddressesPost(
        addAddressRequest: AddAddressRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Creation takes no query parameters; the address travels only in the body.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/shopping-cart/api/v1/addresses",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // jsonRequest takes the AddAddressRequest as the body, unlike the bodiless calls, which
        // use request with null.
        return jsonRequest(localVariableConfig, addAddressRequest, operationName)
    }

    /**
     * GET /shopping-cart/api/v1/addresses/default
     */
    open suspend fun shoppingCartApiV1AddressesDefaultGet(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Fixed path with no id. The caller names no address; the route itself selects the
        // default.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/shopping-cart/api/v1/addresses/default",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // Returns the raw response for the caller to decode; nothing is parsed here.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /shopping-cart/api/v1/addresses/{id}
     */
    open suspend fun shoppingCartApiV1AddressesIdGet(
        id: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/shopping-cart/api/v1/addresses/${id}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * PUT /shopping-cart/api/v1/addresses/{id}
     */
    open suspend fun shoppingCartApiV1AddressesIdPut(
        id: String,
        addAddressRequest: AddAddressRequest,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Same path as the id GET and DELETE; the method and the body decide the action.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.PUT,
            path = "/shopping-cart/api/v1/addresses/${id}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The whole AddAddressRequest goes as the body, the same type the POST uses for creation.
        return jsonRequest(localVariableConfig, addAddressRequest, operationName)
    }

    /**
     * DELETE /shopping-cart/api/v1/addresses/{id}
     */
    open suspend fun shoppingCartApiV1AddressesIdDelete(
        id: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // DELETE shares the id path with GET and PUT; only the method differs.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.DELETE,
            path = "/shopping-cart/api/v1/addresses/${id}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // No body, so request is used rather than jsonRequest.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * PUT /shopping-cart/api/v1/addresses/{id}/default
     */
    open suspend fun shoppingCartApiV1AddressesIdDefaultPut(
        id: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Marks the address as default using only the path; no body or query identifies it.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.PUT,
            path = "/shopping-cart/api/v1/addresses/${id}/default",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // A PUT with a null body: request is used because there is no payload, unlike the address
        // PUT, which goes through jsonRequest.
        return request(localVariableConfig, null, operationName)
    }
}
