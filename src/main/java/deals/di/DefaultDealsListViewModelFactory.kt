/*
 * Koin factory for the deals list view model, built from a qualified dispatcher, the shared
 * view-model dependencies and the deals interactor.
 */
package deals.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.presentation.dealslist.DefaultDealsListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefaultDealsListViewModelFactory : (Scope, ParametersHolder) -> DefaultDealsListViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultDealsListViewModel {
        // The qualifier selects the view-model dispatcher rather than any unqualified dispatcher
        // binding.
        val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
        val dependencies = scope.get<ViewModelDependencies>()
        val interactor = scope.get<DefaultDealsInteractor>()
        // The interactor comes first here, ahead of the order in which the values were resolved.
        return DefaultDealsListViewModel(
            interactor,
            dispatcher,
            dependencies
        )
    }
}
