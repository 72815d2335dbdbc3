/*
 * Builds GET requests for taxonomy category browsing, category navigation options, taxonomy nodes
 * and coupon categories. Each of the first three comes in a global form and a per-store form.
 * Every method follows one path: a query map, an empty header map and a RequestConfig for its
 * route go to the inherited request, with no body and the caller's operation name. In the query
 * map, taxonomyId is set unconditionally wherever the method takes it, and other values are added
 * only when not null. Unlike StoresApi, the Outcome carries the whole SwiftlyHttpResponse rather
 * than its body, so callers read and decode the response themselves.
 */
package com.caltano.platform.swiftlyservice.taxonomy.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.toMultiValue

/**
 * Client for the Taxonomy routes. Every call returns the raw response.
 */
open class TaxonomyApi(
    authorizedRequester: AuthorizedRequester?,
    client: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    handler: ErrorHandler,
    baseUrlOverride: String? = null,
    retryOnUnauthorized: Boolean = false,
) : ApiClient(authorizedRequester, client, forceAcceptHalJson, handler, baseUrlOverride, retryOnUnauthorized) {
    /**
     * GET /taxonomy/api/v2/categories/browse
     */
    open suspend fun taxonomyApiV2CategoriesBrowseGet(
        taxonomyId: String,
        q: String? = null,
        actions: String? = null,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // taxonomyId is required, so it is always sent, and q and actions follow only when given.
        // For example, taxonomyId "t1" with q "milk" and actions null gives the keys taxonomyId
        // and q, each with one value.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        if (q != null) {
            localVariableQuery["q"] = listOf(q)
        }
        if (actions != null) {
            localVariableQuery["actions"] = listOf(actions)
        }
        // No method in this class adds headers; the empty map is still passed because
        // RequestConfig takes one.
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/categories/browse",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        // The response is returned as is; nothing here extracts the body or checks the result.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/categories/nav-options
     */
    open suspend fun taxonomyApiV2CategoriesNavOptionsGet(
        taxonomyId: String,
        categoryId: String? = null,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Without categoryId, the request carries only taxonomyId.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        if (categoryId != null) {
            localVariableQuery["categoryId"] = listOf(categoryId)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/categories/nav-options",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        // Returns the whole response, as the browse call does.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/stores/{storeId}/categories/browse
     */
    open suspend fun taxonomyApiV2StoresStoreIdCategoriesBrowseGet(
        storeId: String,
        taxonomyId: String,
        q: String? = null,
        actions: String? = null,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The query is built exactly as in the global browse call; the store appears only in the
        // path, never as a query value.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        if (q != null) {
            localVariableQuery["q"] = listOf(q)
        }
        if (actions != null) {
            localVariableQuery["actions"] = listOf(actions)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/stores/${storeId}/categories/browse",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        // The response is returned unchanged for the caller to decode.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/stores/{storeId}/categories/nav-options
     */
    open suspend fun taxonomyApiV2StoresStoreIdCategoriesNavOptionsGet(
        storeId: String,
        taxonomyId: String,
        categoryId: String? = null,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The query is the same as in the global nav-options call, with the store given only in
        // the path.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        if (categoryId != null) {
            localVariableQuery["categoryId"] = listOf(categoryId)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/stores/${storeId}/categories/nav-options",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/taxonomies/nodes
     */
    open suspend fun taxonomyApiV2TaxonomiesNodesGet(
        taxonomyId: String,
        ids: List<String>,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Both keys are always set. ids is required, so its key is written even when the list is
        // empty.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        // toMultiValue turns the ids list into the list of values kept under the single ids key.
        localVariableQuery["ids"] = ids.toMultiValue()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/taxonomies/nodes",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/stores/{storeId}/taxonomies/nodes
     */
    open suspend fun taxonomyApiV2StoresStoreIdTaxonomiesNodesGet(
        taxonomyId: String,
        storeId: String,
        ids: List<String>,
        operationName: String? = null,
        size: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // This method takes taxonomyId before storeId, the reverse of the other per-store methods,
        // so positional callers must keep that order; the query is the same as in the global nodes
        // call.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        localVariableQuery["taxonomyId"] = listOf(taxonomyId)
        localVariableQuery["ids"] = ids.toMultiValue()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/stores/${storeId}/taxonomies/nodes",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = size,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /taxonomy/api/v2/coupons/categories
     */
    open suspend fun getCouponCategories(
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Takes no route or query values. The authenticated flag goes straight through as
        // requiresAuthentication.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/taxonomy/api/v2/coupons/categories",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // The coupon category response is returned whole for the caller to decode.
        return request(localVariableConfig, null, operationName)
    }
}
