/*
 * Koin factory that builds the deals list Android view model from the shared view model in the
 * scope.
 */
package deals.di

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DealsListViewModelFactory : (Scope, ParametersHolder) -> DealsListViewModelAndroid {
    override fun invoke(scope: Scope, holder: ParametersHolder): DealsListViewModelAndroid {
        // Any parameters passed with the request are not read.
        return DealsListViewModelAndroid(
            scope.get<DealsListViewModel>()
        )
    }
}
