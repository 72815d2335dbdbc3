/*
 * Builds GET requests for active rebate endpoints and passes each one to the inherited request,
 * returning its Outcome of a raw response or an Error without parsing it. The requests are scoped
 * by tenant, banner, customer, US state, store, location or item code. Every method follows the
 * same steps: non-null optional arguments become query entries, required identifiers go into the
 * path, and the result is sent as a RequestConfig. That config has an empty header map, a null
 * body, and a requiresAuthentication value taken from the per-call authenticated flag.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.UsStates
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.toMultiValue

/**
 * Client for the RebatesActiveRoutes routes. Every call returns the raw response.
 */
open class RebatesActiveRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    requiresAuthentication: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, requiresAuthentication) {
    /**
     * GET /rebates/active/{tenant}
     */
    open suspend fun rebatesActiveTenantGet(
        tenantId: String,
        query: String? = null,
        sortBy: String? = null,
        limit: Int? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // query, sortBy and limit are each added only when non-null. With query "milk", limit 5
        // and no sortBy, the map holds query ["milk"] and limit ["5"] and has no sortBy key.
        // sortBy is sent as given and is not checked here.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (query != null) {
            localVariableQuery["query"] = listOf(query)
        }
        if (sortBy != null) {
            localVariableQuery["sortBy"] = listOf(sortBy)
        }
        if (limit != null) {
            localVariableQuery["limit"] = listOf(limit.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/list
     */
    open suspend fun rebatesActiveTenantListGet(
        tenantId: String,
        ids: List<String>,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // ids is required and always written, even when the list is empty. It goes through
        // toMultiValue, so several ids can sit under the single ids key.
        localVariableQuery["ids"] = ids.toMultiValue()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/{rebateId}
     */
    open suspend fun rebatesActiveTenantRebateIdGet(
        rebateId: String,
        tenantId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path puts tenantId before rebateId, although the parameters are declared the other
        // way round.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/${rebateId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/{rebateId}/{customer}
     */
    open suspend fun rebatesActiveTenantRebateIdCustomerGet(
        rebateId: String,
        customerId: String,
        tenantId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // customerId is the last path segment, after rebateId. The customer routes below instead
        // place it after a literal customer segment.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/${rebateId}/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/customer/{customer}
     */
    open suspend fun rebatesActiveTenantCustomerCustomerGet(
        customerId: String,
        tenantId: String,
        query: String? = null,
        sortBy: String? = null,
        status: List<String>? = null,
        limit: Int? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The optional parameters match the tenant-wide search, plus status. status is a list, so
        // it goes through toMultiValue, while query, sortBy and limit are single values.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (query != null) {
            localVariableQuery["query"] = listOf(query)
        }
        if (sortBy != null) {
            localVariableQuery["sortBy"] = listOf(sortBy)
        }
        if (status != null) {
            localVariableQuery["status"] = status.toMultiValue()
        }
        if (limit != null) {
            localVariableQuery["limit"] = listOf(limit.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/customer/{customer}/list
     */
    open suspend fun rebatesActiveTenantCustomerCustomerListGet(
        tenantId: String,
        customerId: String,
        ids: List<String>,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // As in the tenant list call, ids is required and always sent. The only difference is the
        // customer segment in the path.
        localVariableQuery["ids"] = ids.toMultiValue()
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/customer/${customerId}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/state/{usstate}
     */
    open suspend fun rebatesActiveTenantStateUsstateGet(
        tenantId: String,
        userState: UsStates,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The state segment is whatever userState's toString returns, and it comes after the
        // tenant and a literal state segment.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/state/${userState}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{tenant}/state/{usstate}/customer/{customer}
     */
    open suspend fun rebatesActiveTenantStateUsstateCustomerCustomerGet(
        customerId: String,
        tenantId: String,
        userState: UsStates,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // The segments are ordered tenant, state, then customer, so tenant "t1", state S and
        // customer "c1" give /rebates/active/t1/state/S/customer/c1.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${tenantId}/state/${userState}/customer/${customerId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{bannerId}/store/{storeId}
     */
    open suspend fun rebatesActiveBannerIdStoreStoreIdGet(
        bannerId: String,
        storeId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // This route is keyed by bannerId and storeId and takes no query parameters.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${bannerId}/store/${storeId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /rebates/active/{bannerId}/location/{latitude}/{longitude}/list
     */
    open suspend fun rebatesActiveBannerIdLocationLatitudeLongitudeListGet(
        bannerId: String,
        latitude: Double,
        longitude: Double,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        // Latitude and longitude enter the path through Double's toString. For example, 37.5 and
        // -122.25 give /location/37.5/-122.25/list, but a value as small as 0.0001 is written as
        // 1.0E-4.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/rebates/active/${bannerId}/location/${latitude}/${longitude}/list",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty-v2/rebates/active/{bannerId}/item-code/{itemCode}
     */
    open suspend fun loyaltyV2RebatesActiveBannerIdItemCodeItemCodeGet(
        bannerId: String,
        itemCode: String,
        customerId: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // customerId is an optional query entry here, not a path segment, so a null customerId
        // gives a request without customer scoping.
        if (customerId != null) {
            localVariableQuery["customerId"] = listOf(customerId)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path begins with /loyalty-v2 rather than the /rebates prefix used by the other
        // methods of this class.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty-v2/rebates/active/${bannerId}/item-code/${itemCode}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }
}
