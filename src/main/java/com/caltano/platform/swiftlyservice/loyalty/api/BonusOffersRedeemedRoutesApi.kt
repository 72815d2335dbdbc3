/*
 * Wraps the GET endpoint that lists the bonus offers a customer redeemed under a banner. The
 * method puts the banner and customer into the path, adds the ordering and the swiftlyerror flag
 * to the query, and returns the Outcome of the inherited request, sent with no body.
 */
package com.caltano.platform.swiftlyservice.loyalty.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersOrdering
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * The class and its method are open, so subclasses can replace the call.
 */
@Suppress("unused", "UNUSED_PARAMETER", "RemoveRedundantQualifierName", "ClassName", "PropertyName")
open class BonusOffersRedeemedRoutesApi(authorizedRequester: AuthorizedRequester?, httpClient: SwiftlyHttpClient, verbose: Boolean = false, errorHandler: ErrorHandler,
        basePath: kotlin.String? = null, enableRetryOnFailure: Boolean = false) : ApiClient(authorizedRequester, httpClient, verbose, errorHandler, basePath, enableRetryOnFailure) {

    /**
    * Gets a list of bonus offers redeemed by the provided customer and bannerId.
    *
    * @param bannerId ID of the Banner.
    * @param customerId ID of the customer.
    * @param sortBy Sort the results by some order.
    * @param requestTag Optional tag for the request.
    * @param swiftlyError Sent as the `swiftlyerror` query parameter.
    */
    open suspend fun loyaltyV2BonusOffersRedeemedBannerIdCustomerCustomerGet(bannerId: kotlin.String, customerId: kotlin.String, sortBy: BonusOffersOrdering, requestTag: kotlin.String? = null, swiftlyError: kotlin.Boolean = false, authenticated: kotlin.Boolean = false): Outcome<SwiftlyHttpResponse, com.caltano.platform.framework.errors.Error> {
        // Each query key maps to a list of values, and every key here gets one value.
        val query = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        if (sortBy != null) {
            // Sent under the key ordering, not sortBy, as the value's toString form.
            query["ordering"] = listOf(sortBy.toString())
        }
        val headers = mutableMapOf<kotlin.String, kotlin.String>()
        // Added on every call, as the string false by default.
        query["swiftlyerror"] = listOf(swiftlyError.toString())

        val method = RequestMethod.GET
        // The {customer} slot is filled from customerId, so bannerId b1 and customerId c9 give
        // /loyalty-v2/bonus-offers/redeemed/b1/customer/c9.
        val path = "/loyalty-v2/bonus-offers/redeemed/{bannerId}/customer/{customer}"
            .replace("{" + "bannerId" + "}", "$bannerId")
            .replace("{" + "customer" + "}", "$customerId")

        // Authentication is requested only when authenticated is true, and requestTag is passed as
        // the operation name.
        return request(
            requestConfig = RequestConfig<Unit>(
                method = method,
                path = path,
                headers = headers,
                query = query,
                requiresAuthentication = authenticated
            ),
            body = null,
            operationName = requestTag
        )
    }

}
