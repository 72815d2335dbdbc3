/*
 * Koin factory for the restricted deals home screen that builds the Android view model around a
 * shared view model.
 */
package deals.di

import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModel
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DealsHomeRestrictedViewModelFactory : (Scope, ParametersHolder) -> DealsHomeRestrictedViewModelAndroid {
    override fun invoke(scope: Scope, holder: ParametersHolder): DealsHomeRestrictedViewModelAndroid {
        // Only the scope supplies the inner view model, and the parameters holder is not read;
        // resolution fails if the scope has no definition for it.
        return DealsHomeRestrictedViewModelAndroid(
            scope.get<DealsHomeRestrictedViewModel>()
        )
    }
}
