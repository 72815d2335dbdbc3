/*
 * Koin factory for the deals category-selection screen that builds the Android view model around a
 * shared view model resolved from the given scope.
 */
package deals.di

import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DealsCategoriesViewModelFactory : (Scope, ParametersHolder) -> DealsCategoriesViewModelAndroid {
    override fun invoke(scope: Scope, holder: ParametersHolder): DealsCategoriesViewModelAndroid {
        // The parameters holder is not read, so every argument comes from the scope.
        return DealsCategoriesViewModelAndroid(
            scope.get<DealsCategoriesViewModel>()
        )
    }
}
