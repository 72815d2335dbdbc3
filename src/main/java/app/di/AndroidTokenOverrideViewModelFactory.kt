/*
 * Koin definition lambda that builds an AndroidTokenOverrideViewModel by resolving a
 * TokenOverrideViewModel from the given scope and wrapping it. The ParametersHolder passed to
 * invoke is ignored, so callers cannot pass parameters through to the wrapped view model.
 */
package app.di

import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidTokenOverrideViewModel
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AndroidTokenOverrideViewModelFactory() : (Scope, ParametersHolder) -> AndroidTokenOverrideViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidTokenOverrideViewModel {
        return AndroidTokenOverrideViewModel(scope.get<TokenOverrideViewModel>(
            qualifier = null,
            clazz = TokenOverrideViewModel::class,
            parameters = null
        ))
    }
}
