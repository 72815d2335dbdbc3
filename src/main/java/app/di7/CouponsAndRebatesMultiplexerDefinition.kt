/*
 * Builds either an Android coupons list view model that wraps a CouponsListViewModel taken from
 * the scope, or a new rebates-by-category multiplexer, which is the type
 * RebatesListAndInteractorDefinition resolves for its interactor.
 */
package app.di7

import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex picks which one is built.
class CouponsAndRebatesMultiplexerDefinition(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Any index other than 0, such as 1, takes the else branch, and the multiplexer there needs
     * nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (caseIndex) {
        0 -> AndroidCouponsListViewModel(scope.get<CouponsListViewModel>(
            clazz = CouponsListViewModel::class,
            qualifier = null,
            parameters = null))
        else -> DefaultAllRebatesByCategoryMultiplexer()
    }
}
