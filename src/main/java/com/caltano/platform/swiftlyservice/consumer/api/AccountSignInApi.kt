/*
 * Signs into an account by sending an AccountSignIn object as the JSON body of a POST to
 * /api/account/signIn. The constructor hands every argument to ApiClient. The suspend method
 * prepares empty header and query maps for each call and lets QueryParams write the error header.
 * It then passes a RequestConfig with requiresAuthentication false, plus the body, to the
 * inherited jsonRequest and returns that Outcome directly.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.AccountSignIn

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * POST /api/account/signIn Sign into an account
 * Sign into an account
 */
public open class AccountSignInApi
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
  // accountSignIn defaults to null, so leaving it out still sends the POST with a null body
  // instead of failing here, and jsonRequest's handling of null decides the result.
  public open suspend fun accountResourceSignIn(
    accountSignIn: AccountSignIn? = null,
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    val headers: MutableMap<String, String> = mutableMapOf()
    // This method never puts query parameters into this map.
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    // The credentials are sent as a JSON POST body. serverUrl is passed through as operationName.
    val swiftlyHttpErrorReturn =
      jsonRequest(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/signIn",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = accountSignIn,
        operationName = serverUrl,
      )
    return swiftlyHttpErrorReturn
  }
}
