/*
 * Builds HTTP requests for the loyalty coupon endpoints and hands each one to the inherited
 * request or jsonRequest, returning its Outcome of a raw response or an Error without parsing the
 * response. Every method follows the same steps. It fills a query map, where each key holds a list
 * of strings, and a header map, using only the arguments that are non-null. It then puts the
 * tenant, customer, coupon or product identifiers into the path and wraps it all in a
 * RequestConfig whose requiresAuthentication comes from the per-call authenticated flag. The GET
 * and PUT calls pass a null body, while the two filter POSTs send the coupon id list as the body.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.CouponState
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.toMultiValue

/**
 * Client for the LoyaltyCouponRoutes routes. Every call returns the raw response.
 */
open class LoyaltyCouponRoutesApi(
    authorizedRequester: AuthorizedRequester?,
    swiftlyHttpClient: SwiftlyHttpClient,
    forceAcceptHalJson: Boolean = false,
    errorHandler: ErrorHandler,
    baseUrlOverride: String? = null,
    requiresAuthentication: Boolean = false,
) : ApiClient(authorizedRequester, swiftlyHttpClient, forceAcceptHalJson, errorHandler, baseUrlOverride, requiresAuthentication) {
    /**
     * GET /loyalty/coupon/{tenantId}/list-all
     */
    open suspend fun loyaltyCouponTenantIdListAllGet(
        tenantId: String,
        headerIbottaCouponTypes: List<String>? = null,
        queryCouponTypes: List<String>? = null,
        queryCouponSearchTerms: String? = null,
        queryOffset: Int? = null,
        queryLimit: Int? = null,
        queryCouponState: CouponState? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Query entries are added only for non-null arguments, so a null leaves the key out of the
        // request instead of sending an empty value. Each key is written at most once.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            // The list goes through toMultiValue rather than listOf, which is how couponTypes can
            // carry several values under one key, unlike the single-value parameters that follow.
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        if (queryCouponSearchTerms != null) {
            localVariableQuery["couponSearchTerms"] = listOf(queryCouponSearchTerms)
        }
        if (queryOffset != null) {
            // Numbers are sent as their decimal string: queryOffset 20 and queryLimit 10 give
            // offset ["20"] and limit ["10"]. Nothing here checks the range, so zero or negative
            // values are passed on as given.
            localVariableQuery["offset"] = listOf(queryOffset.toString())
        }
        if (queryLimit != null) {
            localVariableQuery["limit"] = listOf(queryLimit.toString())
        }
        if (queryCouponState != null) {
            // The coupon state is sent as whatever its toString returns.
            localVariableQuery["couponState"] = listOf(queryCouponState.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The header form joins the list into one comma-separated string, unlike couponTypes in
        // the query: ["a", "b"] becomes "a,b". An empty, non-null list still adds the header, with
        // an empty value.
        if (headerIbottaCouponTypes != null) {
            localVariableHeaders["ibotta-coupon-types"] = headerIbottaCouponTypes.joinToString(",")
        }
        // Path identifiers are placed into the path as given, with no encoding in this method. The
        // authenticated flag, default false, becomes requiresAuthentication for this call only.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/list-all",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // A GET carries no body, so null is passed, and operationName is forwarded unchanged along
        // with the config.
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/{couponId}
     */
    open suspend fun loyaltyCouponTenantIdCouponIdGet(
        couponId: String,
        tenantId: String,
        headerIbottaCouponTypes: List<String>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The query map stays empty because this route takes no query parameters. It is still
        // passed, so the config is built the same way as in every other call.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        if (headerIbottaCouponTypes != null) {
            localVariableHeaders["ibotta-coupon-types"] = headerIbottaCouponTypes.joinToString(",")
        }
        // The path puts tenantId before couponId, although the parameters are declared in the
        // opposite order. Named arguments at the call site keep the two from being swapped.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/${couponId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * POST /loyalty/coupon/{tenantId}/filter
     */
    open suspend fun loyaltyCouponTenantIdFilterPost(
        tenantId: String,
        couponIdList: List<String>,
        queryCouponTypes: List<String>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // couponTypes is the only optional input. The coupon ids travel in the body, not the
        // query.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The empty header map means this POST sends no coupon-types header, even though the GET
        // routes accept one.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/loyalty/coupon/${tenantId}/filter",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // couponIdList goes to jsonRequest as the body instead of the null that request receives
        // in the GET calls. An empty list is still passed on.
        return jsonRequest(localVariableConfig, couponIdList, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/product/{productId}
     */
    open suspend fun loyaltyCouponTenantIdProductProductIdGet(
        tenantId: String,
        productId: String,
        queryCouponTypes: List<String>? = null,
        includeStoreSpecificCoupons: Boolean? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        if (includeStoreSpecificCoupons != null) {
            // The Boolean is sent as the string "true" or "false", and only when it is non-null.
            localVariableQuery["includeStoreSpecificCoupons"] = listOf(includeStoreSpecificCoupons.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The tenant segment comes first, then the literal product segment and the productId.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/product/${productId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/customer/{customer}/list-all
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerListAllGet(
        customerId: String,
        tenantId: String,
        headerIbottaCouponTypes: List<String>? = null,
        queryCouponTypes: List<String>? = null,
        queryCouponSearchTerms: String? = null,
        queryOffset: Int? = null,
        queryLimit: Int? = null,
        queryCouponState: CouponState? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The query and header steps match the tenant-wide list-all call, so the same
        // null-skipping and comma-joining rules apply. Only the path differs, by its customer
        // segment.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        if (queryCouponSearchTerms != null) {
            localVariableQuery["couponSearchTerms"] = listOf(queryCouponSearchTerms)
        }
        if (queryOffset != null) {
            localVariableQuery["offset"] = listOf(queryOffset.toString())
        }
        if (queryLimit != null) {
            localVariableQuery["limit"] = listOf(queryLimit.toString())
        }
        if (queryCouponState != null) {
            localVariableQuery["couponState"] = listOf(queryCouponState.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        if (headerIbottaCouponTypes != null) {
            localVariableHeaders["ibotta-coupon-types"] = headerIbottaCouponTypes.joinToString(",")
        }
        // customerId, declared first, lands after tenantId in the path, for example tenant "t1"
        // and customer "c1" give /loyalty/coupon/t1/customer/c1/list-all.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/list-all",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/customer/{customer}/clipped
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerClippedGet(
        customerId: String,
        tenantId: String,
        queryCouponTypes: List<String>? = null,
        queryCouponSearchTerms: String? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Only couponTypes and couponSearchTerms can be sent here. No offset, limit or state
        // parameters are built, and no header.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        if (queryCouponSearchTerms != null) {
            localVariableQuery["couponSearchTerms"] = listOf(queryCouponSearchTerms)
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/clipped",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/customer/{customer}/redeemed
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerRedeemedGet(
        customerId: String,
        tenantId: String,
        queryCouponTypes: List<String>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // The redeemed route takes couponTypes as its only optional query parameter.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/redeemed",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/customer/{customer}/{couponId}
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerCouponIdGet(
        couponId: String,
        customerId: String? = null,
        tenantId: String,
        headerIbottaCouponTypes: List<String>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
        if (headerIbottaCouponTypes != null) {
            localVariableHeaders["ibotta-coupon-types"] = headerIbottaCouponTypes.joinToString(",")
        }
        // customerId is optional here, and it picks the path. With customerId "c1", tenant "t1"
        // and coupon "k9" the path is /loyalty/coupon/t1/customer/c1/k9. With a null customerId it
        // falls back to /loyalty/coupon/t1/k9, the same path loyaltyCouponTenantIdCouponIdGet
        // builds.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = if (customerId != null) "/loyalty/coupon/${tenantId}/customer/${customerId}/${couponId}" else "/loyalty/coupon/${tenantId}/${couponId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * PUT /loyalty/coupon/{tenantId}/customer/{customer}/activate
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerActivatePut(
        tenantId: String,
        customerId: String,
        couponId: String,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // couponId is required and always written, as a query entry rather than a path segment.
        // The PUT therefore names the coupon by the couponId key and passes a null body.
        localVariableQuery["couponId"] = listOf(couponId)
        val localVariableHeaders = mutableMapOf<String, String>()
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.PUT,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/activate",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }

    /**
     * POST /loyalty/coupon/{tenantId}/customer/{customerId}/filter
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerIdFilterPost(
        customerId: String,
        tenantId: String,
        couponIdList: List<String>,
        queryCouponTypes: List<String>? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // This is the customer-scoped counterpart of the tenant filter POST: it uses the same body
        // and the same optional couponTypes, with a customer segment added to the path.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/filter",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        // As in the tenant filter call, the id list is the body handed to jsonRequest.
        return jsonRequest(localVariableConfig, couponIdList, operationName)
    }

    /**
     * GET /loyalty/coupon/{tenantId}/customer/{customerId}/product/{productId}
     */
    open suspend fun loyaltyCouponTenantIdCustomerCustomerIdProductProductIdGet(
        customerId: String,
        tenantId: String,
        productId: String,
        queryCouponTypes: List<String>? = null,
        includeStoreSpecificCoupons: Boolean? = null,
        operationName: String? = null,
        authenticated: Boolean = false,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // couponTypes and includeStoreSpecificCoupons follow the same null-skipping rules as the
        // tenant-wide product lookup.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (queryCouponTypes != null) {
            localVariableQuery["couponTypes"] = queryCouponTypes.toMultiValue()
        }
        if (includeStoreSpecificCoupons != null) {
            localVariableQuery["includeStoreSpecificCoupons"] = listOf(includeStoreSpecificCoupons.toString())
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The path orders the segments as tenant, customer, then product, whatever the order of
        // the parameters.
        val localVariableConfig = RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/loyalty/coupon/${tenantId}/customer/${customerId}/product/${productId}",
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = authenticated,
        )
        return request(localVariableConfig, null, operationName)
    }
}
