/*
 * Koin factory that builds the deals home Android view model from the shared view model in the
 * given scope.
 */
package deals.di

import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModel
import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DealsHomeViewModelFactory : (Scope, ParametersHolder) -> DealsHomeViewModelAndroid {
    override fun invoke(scope: Scope, holder: ParametersHolder): DealsHomeViewModelAndroid {
        // Any parameters passed with the request are not read.
        return DealsHomeViewModelAndroid(
            scope.get<DealsHomeViewModel>()
        )
    }
}
