/*
 * Configures an OkHttp engine by adding an RQInterceptor, fed by an RQCollector, as a network
 * interceptor when rqEnabled is true; otherwise the config is left unchanged.
 */
package koin

import android.content.Context
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.weltatix.android.okhttp.api.RQCollector
import io.weltatix.android.okhttp.api.RQInterceptor
import org.koin.core.scope.Scope

internal class WeltatixInterceptorConfig(private val rqEnabled: Boolean, private val scope: Scope) : (OkHttpConfig) -> Unit {
    override fun invoke(config: OkHttpConfig) {
        if (rqEnabled) {
            // The collector and the builder both take the Context resolved from the scope.
            val rqCollector = RQCollector(scope.get<Context>())
            val rqInterceptor = RQInterceptor.Builder(scope.get<Context>())
                .collector(rqCollector)
                .build()
            config.addNetworkInterceptor(rqInterceptor)
        }
    }
}
