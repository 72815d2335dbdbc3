/*
 * Reads the current account with a GET to /api/account that is marked as not requiring
 * authentication. The constructor only forwards its arguments to ApiClient. The single suspend
 * method builds new header and query maps on each call and sets the error header through
 * QueryParams. It then calls the inherited request with no body and returns its Outcome untouched,
 * leaving any parsing of the SwiftlyHttpResponse to the caller.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * GET /api/account Returns current account
 * Returns current account
 */
public open class AccountSelfApi
public constructor(
  requester: AuthorizedRequester?,
  httpClient: SwiftlyHttpClient,
  defaultErrorHandlingPolicy: Boolean = false,
  defaultErrorHandler: ErrorHandler,
  basePath: String? = null,
  verboseLogging: Boolean = false,
) :
  ApiClient(
    requester,
    httpClient,
    defaultErrorHandlingPolicy,
    defaultErrorHandler,
    basePath,
    verboseLogging,
  ) {
  public open suspend fun accountResourceSelf(
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    // These maps are created inside the method, so concurrent calls on one instance share no
    // header state.
    val headers: MutableMap<String, String> = mutableMapOf()
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    val swiftlyHttpErrorReturn =
      request(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/account",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = null,
        operationName = serverUrl,
      )
    // Errors are not unwrapped here, and whatever request produced, success or Error, reaches the
    // caller.
    return swiftlyHttpErrorReturn
  }
}
