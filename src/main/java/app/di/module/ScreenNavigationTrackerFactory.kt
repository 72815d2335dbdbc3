/*
 * Creates a fresh screen navigation tracker with no dependencies, ignoring both the scope and the
 * injection parameters.
 */
package app.di.module

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val screenNavigationTrackerFactory: Function2<Scope, ParametersHolder, ScreenNavigationTrackerImpl> = { _: Scope, _: ParametersHolder ->
    ScreenNavigationTrackerImpl()
}
