/*
 * Registers a new account with a JSON POST to /api/account/register that is marked as not
 * requiring authentication. The class forwards its constructor arguments to ApiClient and adds one
 * suspend method. That method creates header and query maps for each call and lets QueryParams add
 * the error header. It then passes a POST RequestConfig and the AccountAttributeInput body to the
 * inherited jsonRequest. The resulting Outcome is returned unchanged and holds either the raw
 * SwiftlyHttpResponse or an Error.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeInput

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * POST /api/account/register Registers new account
 * Registers new account
 */
public open class AccountRegisterApi
/**
 * Like the other account APIs, it forwards everything unchanged to ApiClient, and
 * defaultErrorHandler is the only parameter without a default.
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
  // Every parameter has a default, so a bare call sends a POST to /api/account/register with a
  // null body, a null operationName and handleError false.
  public open suspend fun accountResourceRegister(
    accountAttributeInput: AccountAttributeInput? = null,
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    val headers: MutableMap<String, String> = mutableMapOf()
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    // This is a POST with a JSON body via jsonRequest. serverUrl, when given, is passed as
    // operationName.
    val swiftlyHttpErrorReturn =
      jsonRequest(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/register",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = accountAttributeInput,
        operationName = serverUrl,
      )
    return swiftlyHttpErrorReturn
  }
}
