/*
 * Builds an object for a Koin definition from a scope, choosing the construction by the selector
 * fixed when the definition is created. Selector 0 resolves the view-model dispatcher, the shared
 * view model dependencies and the cashback interactor, then builds the balance status view model.
 * Any other selector builds a home page data source over the homepage routes API. The parameters
 * holder is never read.
 */
package app.cashback.di

import com.caltano.platform.data.homepage.impl.DefaultHomePageDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import com.caltano.platform.ui.cashback.balancestatus.DefaultCashbackBalanceStatusViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BalanceStatusDefinition(val selector: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (selector) {
            0 -> {
                val dispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, viewModelDispatcherQualifier, null)
                val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>(ViewModelDependencies::class, null, null)
                val defaultCashbackInteractor: DefaultCashbackInteractor = scope.get<DefaultCashbackInteractor>(DefaultCashbackInteractor::class, null, null)
                DefaultCashbackBalanceStatusViewModel(defaultCashbackInteractor, viewModelDependencies, dispatcher)
            }

            else -> {
                // Every selector other than 0 reaches this branch, negative ones included.
                val physicalRouter: HomepageRoutesApi = scope.get<HomepageRoutesApi>(HomepageRoutesApi::class, null, null)
                return DefaultHomePageDataSource(physicalRouter)
            }
        }
    }
}
