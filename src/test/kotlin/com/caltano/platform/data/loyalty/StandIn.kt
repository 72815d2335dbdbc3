/*
 * Starts the backend with port 0 and bundles what a generated service client needs to call it: an
 * HTTP client, an error handler, an authorized requester and an app configuration. Tests build
 * route APIs from requester, http and errors, so every call resolves to baseUrl. Setting failWith
 * makes each wrapped call fail before its block runs. Each test calls stop afterwards to shut the
 * backend down.
 */
package com.caltano.platform.data.loyalty

import com.caltano.platform.NoRemote
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

/**
 * The backend stand-in and what the service clients need to reach it: requester (signed in as [shopperId] with [token]
 * when given; failing with [failWith] when set), HTTP client (sending [bearer], a user's ID token, on calls that carry
 * none of their own), error handler, configuration.
 */
class StandIn(private val shopperId: String? = null, private val token: String? = null, bearer: String? = null) {
    /**
     * When set, wrapOperation returns this error without running the block, so no request is made.
     * It is read on every call, so a test can set or clear it between calls.
     */
    var failWith: Error? = null
    /**
     * Backend.start runs as soon as a StandIn is constructed, and the URL it returns is what the
     * requester hands to every block.
     */
    val baseUrl = Backend.start(port = 0)
    // Bodies go as JSON, as the app's client plugins send them.
    val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {
        it.install(ContentNegotiation) { json() }
        if (bearer != null) it.install(createClientPlugin("Bearer") {
            // Adds the bearer header only when the request has no Authorization header of its own,
            // so a call that sets one keeps it. With bearer null the plugin is not installed at
            // all.
            onRequest { request, _ -> if (HttpHeaders.Authorization !in request.headers) request.headers.append(HttpHeaders.Authorization, "Bearer $bearer") }
        })
    }
    val errors = object : ErrorHandler {
        // Passes each error through unchanged, so tests see the exact error the client produced.
        override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error)
    }
    val requester = object : AuthorizedRequester {
        override val allowBaseUrlOverride = false
        override suspend fun <T> wrapOperation(
            name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = failWith?.let { Outcome.Error(it) } ?: try {
            Outcome.Success(block(shopperId, baseUrl, token, false))
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        // Token refresh and cacheTag play no part here. The call behaves exactly like
        // wrapOperation, failWith included.
        override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
            name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
    }
    /**
     * Configuration handed to the remote data sources, with NoRemote as its remote source and the
     * tenant's bannerId set to grocer.
     */
    val config = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0", 1, false), PlatformConfiguration(), TenantConfiguration(bannerId = "grocer")),
    )

    /**
     * Stops the backend. RewardsTest and WalletTest call this mid-test so that the next backend
     * call fails.
     */
    fun stop() = Backend.stop()
}
