/*
 * Builds the coupons and rebates list screen composite view model from three dependencies resolved
 * from the Koin scope at call time: a dispatcher, the shared view model dependencies and the
 * coupons and rebates list view model.
 */
package app.di7

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.DefaultCouponsAndRebatesListScreenCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for the coupons and rebates screen composite view model.
class CouponsAndRebatesScreenCompositeDefinition :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Unlike the indexed definitions, this class has a single case and ignores the parameters
     * holder. The dispatcher must be registered under the view model qualifier, or Koin's get
     * fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        DefaultCouponsAndRebatesListScreenCompositeViewModel(
            scope.get<CoroutineDispatcher>(
                clazz = CoroutineDispatcher::class,
                qualifier = viewModelDispatcherQualifier,
                parameters = null),
            scope.get<ViewModelDependencies>(
                clazz = ViewModelDependencies::class,
                qualifier = null,
                parameters = null),
            scope.get<CouponsAndRebatesListViewModel>(
                clazz = CouponsAndRebatesListViewModel::class,
                qualifier = null,
                parameters = null))
}
