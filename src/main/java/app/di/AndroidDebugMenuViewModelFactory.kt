/*
 * Koin definition lambda that builds an AndroidDebugMenuViewModel by resolving a
 * DebugMenuViewModel from the given scope and wrapping it. The ParametersHolder passed to invoke
 * is ignored, and no parameters are forwarded to the inner lookup.
 */
package app.di

import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidDebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AndroidDebugMenuViewModelFactory() : (Scope, ParametersHolder) -> AndroidDebugMenuViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidDebugMenuViewModel {
        return AndroidDebugMenuViewModel(scope.get<DebugMenuViewModel>(
            qualifier = null,
            clazz = DebugMenuViewModel::class,
            parameters = null
        ))
    }
}
