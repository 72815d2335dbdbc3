/*
 * Fetches account metadata with a single GET to /api/account/metadata that is marked as not
 * requiring authentication. The constructor forwards its arguments to ApiClient. The one suspend
 * method builds new header and query maps, lets QueryParams set the error header, wraps them in a
 * RequestConfig and calls the inherited request. The Outcome comes back unchanged, so callers
 * receive the raw SwiftlyHttpResponse or an Error and must read the body themselves.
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
 * GET /api/account/metadata Get account metadata
 * Get account metadata
 */
public open class AccountMetadataApi
/**
 * Every argument is passed in the same order to ApiClient, and defaultErrorHandler is the only
 * parameter without a default.
 */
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
  public open suspend fun accountResourceMetadata(
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    val headers: MutableMap<String, String> = mutableMapOf()
    // Nothing in this method adds to this map, so the request carries an empty query.
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    val swiftlyHttpErrorReturn =
      request(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/account/metadata",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = null,
        operationName = serverUrl,
      )
    return swiftlyHttpErrorReturn
  }
}
