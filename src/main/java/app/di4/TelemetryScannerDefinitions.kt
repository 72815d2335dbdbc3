/*
 * Builds either the event telemetry logger or the Android scanner view model for Koin, taking
 * every constructor argument from the scope. Variant 0 selects the logger and any other value
 * selects the view model.
 */
package app.di4

import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.telemetry.logger.LoggingEnabledChecker
import com.caltano.platform.telemetry.logger.SwiftlyEventTelemetryLogger
import com.caltano.platform.telemetry.logger.batcher.EventBatcher
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; [variant] selects which instance is built.
internal class TelemetryScannerDefinitions(
    private val variant: Int
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (variant) {
            // Needs a dispatcher bound under the analytics qualifier, plus a batcher, a lifecycle
            // monitor, an enabled checker and a config provider in the scope, or resolution fails.
            0 -> SwiftlyEventTelemetryLogger(
            scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier),
            scope.get<EventBatcher>(),
            scope.get<AndroidAppLifecycleMonitor>(),
            scope.get<LoggingEnabledChecker>(),
            scope.get<AppConfigurationProvider>(),
        )
            else -> AndroidScannerScreenViewModel(
            scope.get<ScannerScreenViewModel>(),
        )
        }
    }
}
