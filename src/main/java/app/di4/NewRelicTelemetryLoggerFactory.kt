/*
 * Supplies a Koin definition that builds a New Relic telemetry logger around a fixed SDK instance,
 * taking the analytics-qualified dispatcher, logging checker and configuration provider from the
 * resolving scope.
 */
package app.di4

import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.telemetry.external.NewRelicNativeSdk
import com.caltano.platform.telemetry.logger.LoggingEnabledChecker
import com.caltano.platform.telemetry.logger.NewRelicTelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NewRelicTelemetryLoggerFactory(
    val sdk: NewRelicNativeSdk,
) : (Scope, ParametersHolder) -> NewRelicTelemetryLogger {
    /**
     * The parameters holder is unused, so the three scope lookups must find registered definitions
     * when the logger is first resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewRelicTelemetryLogger {
        return NewRelicTelemetryLogger(
            coroutineDispatcher = scope.get<CoroutineDispatcher>(
                qualifier = analyticsDispatcherQualifier,
            ),
            newRelicNativeSdk = sdk,
            loggingEnabledChecker = scope.get<LoggingEnabledChecker>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
    }
}
