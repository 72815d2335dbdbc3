/*
 * Builds a DefaultAnalyticsCoordinator from the Koin scope it is invoked with, pulling each
 * constructor dependency out of that scope. AnalyticsAndErrorModule registers it as a root-scope
 * singleton, so the container normally runs it once and reuses the result.
 */
package app.di.modules3

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.theme.AndroidThemeTracker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsCoordinatorDefinition : (Scope, ParametersHolder) -> DefaultAnalyticsCoordinator {

    /**
     * The parameter holder is ignored. Each dependency must already be registered in the scope, or
     * scope.get throws.
     */
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): DefaultAnalyticsCoordinator {
        // Only the dispatcher is looked up with a qualifier. Every other dependency is matched by
        // class alone, so it must be registered under exactly that concrete type.
        return DefaultAnalyticsCoordinator(
            backgroundDispatcher = scope.get(
                qualifier = backgroundDispatcherQualifier,
                clazz = CoroutineDispatcher::class,
            ),
            appConfigProvider = scope.get(clazz = AppConfigurationProvider::class),
            logger = scope.get(clazz = DefaultSwiftlyLogger::class),
            appLifecycleMonitor = scope.get(clazz = AndroidAppLifecycleMonitor::class),
            screenNavigationTracker = scope.get(clazz = ScreenNavigationTrackerImpl::class),
            themeTracker = scope.get(clazz = AndroidThemeTracker::class),
            userAgentProvider = scope.get(clazz = AndroidUserAgentProvider::class),
            settingsFactory = scope.get(clazz = AndroidSwiftlySettingsFactory::class),
        )
    }
}
