package com.caltano.platform.net.client

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

/** The engine that the app's [KtorHttpClient] runs on, created on first use and shared. */
object SwiftlyHttpClientFactory {
    val httpClientEngine: HttpClientEngine by lazy { OkHttp.create() }
}
