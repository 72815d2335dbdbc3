/*
 * Shares one Function2 between two Koin factories picked by id. Both treat p1 as the Scope and
 * ignore p2. Nothing is captured, so every dependency must be registered in the scope that is
 * passed in.
 */
package app.di4

import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.feature.currentstore.presentation.AndroidUsersCurrentStoreViewModel
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.telemetry.logger.LoggingEnabledChecker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// id 0: Koin single building the logging checker; otherwise the current store view model.
class LoggingEnabledCheckerDefinition(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        when (id) {
            0 -> return LoggingEnabledChecker(
                scope.get<CoroutineDispatcher>(ioDispatcherQualifier),
                scope.get<AppConfigurationProvider>(),
                scope.get<DefaultTelemetryRepository>(),
                scope.get<AndroidNetworkConnectivityMonitor>()
            )

            else -> return AndroidUsersCurrentStoreViewModel(
                scope.get<UsersCurrentStoreViewModel>()
            )
        }
    }
}
