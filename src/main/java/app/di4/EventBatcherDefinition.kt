package app.di4

import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.feature.identity.data.DefaultAnonymousStoreRepository
import com.caltano.platform.feature.identity.data.LocalAnonymousStoreDataSource
import com.caltano.platform.feature.scan.presentation.AndroidScannerViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.telemetry.logger.batcher.EventBatcher
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// id 0: Koin single building the event batcher; id 1: anonymous store repository; otherwise the scanner view model.
class EventBatcherDefinition(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every id casts p1 to Scope first, so a non-Scope argument throws whatever the id.
        val scope = p1 as Scope
        when (id) {
            // Four dependencies, with the dispatcher looked up by analyticsDispatcherQualifier; a
            // missing binding throws from Koin.
            0 -> return EventBatcher(
                scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier),
                scope.get<AppConfigurationProvider>(),
                scope.get<DefaultTelemetryRepository>(),
                scope.get<OkioBatcherPersistence>()
            )
            // A missing LocalAnonymousStoreDataSource binding still makes this branch throw,
            // though the repository takes no arguments.
            1 -> {
                // The data source is resolved from the scope, but the repository is built without it.
                scope.get<LocalAnonymousStoreDataSource>()
                return DefaultAnonymousStoreRepository()
            }
            else -> return AndroidScannerViewModel(scope.get<ScannerViewModel>())
        }
    }
}
