/*
 * Call.Factory that does not obtain the HTTP client until a request is made. Each newCall reads
 * the lazy value and then creates the call through that client.
 */
package httpclient

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

internal class LazyCallFactory(
    private val clientLazy: kotlin.Lazy<Call.Factory>,
) : Call.Factory {
    override fun newCall(request: Request): Call {
        val client = clientLazy.value
        // Only OkHttpClient calls are routed through the New Relic instrumentation
        return if (client is OkHttpClient) {
            OkHttp3Instrumentation.newCall(client, request)
        } else {
            client.newCall(request)
        }
    }
}
