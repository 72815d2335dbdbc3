/*
 * Koin factory that builds the session context interactor from the background dispatcher, the app
 * lifecycle monitor and a system time provider.
 */
package app.di.module

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the background dispatcher qualifier, not the view-model one used by the screen factories.
 */
internal val sessionContextInteractorFactory: Function2<Scope, ParametersHolder, DefaultSessionContextInteractor> = { scope: Scope, _: ParametersHolder ->
    DefaultSessionContextInteractor(
        backgroundCoroutineDispatcher = scope.get<CoroutineDispatcher>(qualifier = backgroundDispatcherQualifier),
        appLifecycleMonitor = scope.get<AndroidAppLifecycleMonitor>(),
        systemTimeProvider = scope.get<SystemTimeProvider>(),
    )
}
