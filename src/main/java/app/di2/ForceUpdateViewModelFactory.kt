/*
 * Builds a DefaultForceUpdateViewModel from the Koin scope, using the dispatcher registered under
 * the UI qualifier plus the unqualified view-model dependencies and interactor.
 * ForceUpdateKoinModule uses it as the ForceUpdateViewModel factory, so each lookup builds a new
 * instance, and the call fails if any dependency has no definition.
 */
package app.di2

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.forceupdate.presentation.DefaultForceUpdateViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForceUpdateViewModelFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any? = DefaultForceUpdateViewModel(
        scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
        scope.get<ViewModelDependencies>(),
        scope.get<DefaultForceUpdateInteractor>(),
    )
}
