/*
 * Starts phone verification by posting AccountPhoneCredentials as JSON to
 * /api/account/phoneVerification. The class keeps no state of its own beyond what the constructor
 * passes to ApiClient. Its one suspend method builds header and query maps for each call and has
 * QueryParams add the error header. It delegates to the inherited jsonRequest with a POST
 * RequestConfig that does not require authentication, and returns the Outcome of raw
 * SwiftlyHttpResponse or Error without change.
 */
package com.caltano.platform.swiftlyservice.consumer.api

import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.consumer.model.AccountPhoneCredentials

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod

/**
 * POST /api/account/phoneVerification Start the phone verification process
 * Start the phone verification process
 */
public open class AccountStartPhoneVerificationApi
/**
 * Arguments are passed positionally to ApiClient, so reordering them here would bind values to the
 * wrong parameters.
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
  // With every default left in place, this sends a POST to /api/account/phoneVerification with a
  // null body and a null operationName.
  public open suspend fun accountResourceStartPhoneVerification(
    accountPhoneCredentials: AccountPhoneCredentials? = null,
    serverUrl: String? = null,
    handleError: Boolean = false,
  ): Outcome<SwiftlyHttpResponse, out Error> {
    val headers: MutableMap<String, String> = mutableMapOf()
    val query: MutableMap<String, List<String>> = mutableMapOf()
    // the handleError flag goes into the swiftlyerror header
    QueryParams.putHeaderFlag(handleError, headers, "swiftlyerror")
    // The credentials go in a JSON POST body via jsonRequest. serverUrl is forwarded as
    // operationName.
    val swiftlyHttpErrorReturn =
      jsonRequest(
        requestConfig =
          RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/account/phoneVerification",
            query = query,
            headers = headers,
            requiresAuthentication = false,
          ),
        body = accountPhoneCredentials,
        operationName = serverUrl,
      )
    // This method does no error handling of its own, and the Outcome from jsonRequest is returned
    // as is.
    return swiftlyHttpErrorReturn
  }
}
