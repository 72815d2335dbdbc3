/*
 * Acts as a Koin factory in which kind picks the object built from the scope. 0 builds the Ktor
 * HTTP client, 1 wraps the ObbeTix view model for Android, and any other value builds the coupons
 * repository from its local source, remote source and shopper account interactor. Each branch
 * resolves its dependencies from the scope when invoked, so they must be registered before this
 * definition runs.
 */
package koin

import app.http.PluginInstaller
import app.logging.HttpMessageLogger
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.appInfo
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.SwiftlyHttpClientFactory
import com.caltano.platform.ui.loyalty.coupons.category.AndroidObbeTixCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixCompositeViewModel
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.logging.LogLevel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppKoinDefinition(private val kind: Int): (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
        0 -> {
            val configurationProvider = scope.get<AppConfigurationProvider>()
            val userAgentProvider = scope.get<AndroidUserAgentProvider>()
            val internalBuild = configurationProvider.packageConfiguration.isInternalBuild
            // The header source keeps the scope and reads the install id only when the header is
            // built.
            val installIdHeader = InstallIdHeader(scope)
            // 15 seconds converted to 15000 milliseconds.
            val requestTimeoutMillis = 15.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            val appInfo = configurationProvider.appInfo
            val messageLogger = HttpMessageLogger(2)
            // Returns null when no NetworkMonitor is registered in the scope, and throws
            // ClassCastException when one is.
            val requestMonitor = NetworkMonitorGuard(scope, 0)
            val userAgent = userAgentProvider.userAgent
            val engine: HttpClientEngine = SwiftlyHttpClientFactory.httpClientEngine
            // Internal builds log every HTTP exchange at ALL; other builds use NONE.
            val logLevel = if (internalBuild) {
                LogLevel.ALL
            } else {
                LogLevel.NONE
            }
            KtorHttpClient(
                engine,
                logLevel,
                messageLogger,
                requestTimeoutMillis,
                appInfo,
                userAgent,
                requestMonitor,
                PluginInstaller(installIdHeader, userAgent),
            )
        }

        1 -> AndroidObbeTixCompositeViewModel(
            scope.get<ObbeTixCompositeViewModel>()
        )

        else -> DefaultCouponsRepository(
            scope.get<DefaultCouponsLocalDataSource>(),
            scope.get<DefaultCouponsRemoteDataSource>(),
            scope.get<ShopperAccountInteractor>(),
        )
    }
}
