/*
 * Updates an account by sending AccountAttributeInput as JSON in a POST to /api/account/update,
 * the same body type that AccountRegisterApi posts to its own path. The constructor forwards all
 * arguments to ApiClient. The suspend method makes header and query maps for each call and lets
 * QueryParams add the error header. It then calls the inherited jsonRequest with a POST
 * RequestConfig marked as not requiring authentication and returns the Outcome unchanged.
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
 * POST /api/account/update Updates account
 * Updates account
 */
public open class AccountUpdateApi
/**
 * requester is nullable and passed on as given, while defaultErrorHandler has no default and must
 * always be supplied.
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
  // A call with all defaults posts a null body with a null operationName and handleError false.
  public open suspend fun accountResourceUpdate(
    accountAttributeInput: AccountAttributeInput? = null,
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    val headers: MutableMap<String, String> = mutableMapOf()
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    // This is a POST with a JSON body via jsonRequest. serverUrl, when not null, is passed as
    // operationName.
    val swiftlyHttpErrorReturn =
      jsonRequest(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/update",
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
