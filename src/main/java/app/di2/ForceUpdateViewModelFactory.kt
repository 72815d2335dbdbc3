package app.di2

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.forceupdate.presentation.DefaultForceUpdateViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a new DefaultForceUpdateViewModel on the uiDispatcherQualifier dispatcher; the
 * parameters holder is ignored.
 */
class ForceUpdateViewModelFactory : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        p0: Scope,
        p1: ParametersHolder,
    ): Any? = DefaultForceUpdateViewModel(
        p0.get<CoroutineDispatcher>(uiDispatcherQualifier),
        p0.get<ViewModelDependencies>(),
        p0.get<DefaultForceUpdateInteractor>(),
    )
}
