package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.ForgotPasswordRequest

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * Client for the forgot-password endpoint. Transport, base path and error policy all come from the
 * ApiClient arguments.
 */
public open class AccountForgotPasswordApi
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
  /**
   * POST /api/account/forgotPassword Request a password reset
   * Request a password reset
   *
   * @param forgotPasswordRequest request body
   */
  public open suspend fun accountResourceForgotPassword(
    forgotPasswordRequest: ForgotPasswordRequest? = null,
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    // These maps are created on every call, so no two calls share header or query state.
    val headers: MutableMap<String, String> = mutableMapOf()
    // This map stays empty because this endpoint takes no query parameters.
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    // The body may be null because the parameter defaults to null. serverUrl is passed through as
    // operationName for this call only.
    val swiftlyHttpErrorReturn =
      jsonRequest(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/forgotPassword",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = forgotPasswordRequest,
        operationName = serverUrl,
      )
    // Nothing is mapped here, so the caller gets the Outcome from jsonRequest unchanged.
    return swiftlyHttpErrorReturn
  }
}
