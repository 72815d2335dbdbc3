/*
 * Koin factory that resolves CouponsAndRebatesListViewModel from the scope and wraps it in
 * AndroidCouponsAndRebatesListViewModel; the parameters go unused and the result is typed Any.
 */
package app.di7

import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CouponsAndRebatesListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AndroidCouponsAndRebatesListViewModel(
        scope.get<CouponsAndRebatesListViewModel>(),
    )
}
