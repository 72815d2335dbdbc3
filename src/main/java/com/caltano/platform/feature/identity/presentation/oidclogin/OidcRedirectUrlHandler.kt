/*
 * Turns the URL a login web view redirects to into a sign-in outcome by reading its access_token
 * and id_token query parameters. The span on the view model is ended in both branches, and success
 * or error is logged. Success clears the web-view state and launches the success step with
 * pendingState; otherwise the error state is launched.
 */
package com.caltano.platform.feature.identity.presentation.oidclogin

import com.caltano.platform.framework.log.OidcSigninError
import com.caltano.platform.framework.log.OidcSigninSuccess
import com.caltano.platform.util.UrlParsingUtils

/**
 * Reads the tokens from the OIDC redirect URL and completes or fails the sign-in.
 */
internal class OidcRedirectUrlHandler(
    private val viewModel: DefaultOIDCLoginViewModel,
    private val pendingState: String,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val params = UrlParsingUtils.getQueryParameters(url)
        val accessToken = params["access_token"]
        val idToken = params["id_token"]
        // Only id_token decides the branch, so a URL carrying id_token but no access_token still
        // succeeds, with accessToken null.
        val tokens =
            if (idToken != null) {
                OIDCRedirectTokens(accessToken = accessToken, idToken = idToken)
            } else {
                null
            }

        tokens?.let { (accessToken, idToken) ->
            with(viewModel.dependencies.telemetryLogger) {
                endSpan(viewModel.spanName, viewModel.spanId, mapOf("outcome" to "success"))
                logEvent(OidcSigninSuccess)
            }
            // Clears the web-view view state before the success step is launched.
            viewModel.updateState { copy(oidcViewState = null) }
            viewModel.launchActive(onCustomOIDCLoginSuccess(viewModel, accessToken, idToken, pendingState))
        } ?: run {
            val error = Exception("Access token not found in redirect URI")
            with(viewModel.dependencies.telemetryLogger) {
                endSpan(viewModel.spanName, viewModel.spanId, mapOf("outcome" to "error"))
                logEvent(OidcSigninError)
            }
            viewModel.launchActive(oidcErrorState(viewModel, error))
        }
    }
}
