/*
 * Koin factory for the deal details view model, which resolves five collaborators from the scope
 * and passes them in constructor order.
 */
package deals.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.presentation.dealdetails.DefaultDealDetailsViewModel
import com.caltano.platform.feature.products.presentation.productcarousel.DefaultProductCarouselViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefaultDealDetailsViewModelFactory : (Scope, ParametersHolder) -> DefaultDealDetailsViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultDealDetailsViewModel {
        // Arguments are positional, so this order must match the constructor. The dispatcher is
        // looked up by the view-model dispatcher qualifier, and the product carousel and loyalty
        // view models come from the same scope as the interactor.
        return DefaultDealDetailsViewModel(
            scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<DefaultDealsInteractor>(),
            scope.get<DefaultProductCarouselViewModel>(),
            scope.get<BraleVoViewModel>()
        )
    }
}
