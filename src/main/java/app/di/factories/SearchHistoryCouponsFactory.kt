/*
 * Builds one of three objects for Koin definitions, with every dependency taken from the passed
 * Scope and the ParametersHolder unused. Index 0 gives the search history view model. Index 1
 * gives the coupons and rebates list view model, which wraps separate coupon and rebate list view
 * models. Any other index gives the force update interactor, the only result here that is not a
 * view model.
 */
package app.di.factories

import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.core.search.DefaultSearchHistoryInteractor
import com.caltano.platform.feature.products.presentation.searchhistory.DefaultSearchHistoryViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.DefaultCouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// index selects which Koin definition this instance builds
class SearchHistoryCouponsFactory(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Only exact matches reach the first two branches, so index 2, 3 or -1 all produce
        // DefaultForceUpdateInteractor.
        return when (index) {
            0 -> DefaultSearchHistoryViewModel(
                interactor = scope.get<DefaultSearchHistoryInteractor>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
            )
            
            // The child coupon and rebate list view models are requested by their interface types,
            // so whichever definitions are bound to those types are the ones wrapped.
            1 -> DefaultCouponsAndRebatesListViewModel(
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
                couponsListViewModel = scope.get<CouponsListViewModel>(),
                rebatesListViewModel = scope.get<RebatesListViewModel>(),
            )
            
            else -> DefaultForceUpdateInteractor(
                forceUpdateRepository = scope.get<DefaultForceUpdateRepository>(),
                appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            )
            
        }
    }
}
