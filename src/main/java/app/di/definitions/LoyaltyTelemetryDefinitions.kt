/*
 * Builds one of four objects for a Koin scope, chosen by the selector: the loyalty coupon route
 * API, the ads batch multiplexer, a settings factory or the telemetry logger. Each branch resolves
 * only its own dependencies. A scope with no Context binding, for example, fails only when
 * selector 2 is invoked.
 */
package app.di.definitions

import android.content.Context

import com.caltano.platform.data.ads.DefaultPendingTelemetryDataSource
import com.caltano.platform.data.ads.EventHubTelemetryLogger
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.domain.ads.AdsBatchRequestMultiplexer
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoyaltyTelemetryDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            // Selector 0 sets requiresAuthentication to true, as the wallet, rebates-active and
            // rebates-clipped route APIs do.
            0 -> LoyaltyCouponRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>(),
                requiresAuthentication = true
            )

            // Selector 1 takes nothing from the scope, and each invoke constructs a new
            // multiplexer. Whether one instance is shared therefore depends on how this definition
            // is registered.
            1 -> AdsBatchRequestMultiplexer()

            // Selector 2 resolves the IO dispatcher, while the logger branch resolves the
            // analytics dispatcher. Each is looked up by its own qualifier.
            2 -> AndroidSwiftlySettingsFactory(
                ioDispatcher = scope.get<CoroutineDispatcher>(qualifier = ioDispatcherQualifier),
                context = scope.get<Context>(),
            )

            else -> EventHubTelemetryLogger(
                appConfigurationProvider = scope.get<AppConfigurationProvider>(),
                pendingTelemetryDataSource = scope.get<DefaultPendingTelemetryDataSource>(),
                dispatcher = scope.get<CoroutineDispatcher>(qualifier = analyticsDispatcherQualifier)
            )
        }
    }
}
