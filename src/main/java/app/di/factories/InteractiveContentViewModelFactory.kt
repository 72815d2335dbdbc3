/*
 * Builds the interactive content view model for a Koin definition, taking its dispatcher, shared
 * view-model dependencies and federated content interactor from the given scope.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.feature.products.presentation.interactivecontent.DefaultInteractiveContentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractiveContentViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * params is never read. The qualified dispatcher is passed as viewModelCoroutineContext, which
     * works because a CoroutineDispatcher is itself a coroutine context element.
     */
    override operator fun invoke(
        scoped: Scope,
        params: ParametersHolder,
    ): Any = DefaultInteractiveContentViewModel(
        viewModelCoroutineContext = scoped.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        viewModelDependencies = scoped.get<ViewModelDependencies>(),
        interactiveContentInteractor = scoped.get<DefaultFederatedContentInteractor>(),
    )
}
