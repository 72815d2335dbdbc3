/*
 * Builds the coupon and rebate subpage view model for briveTecModule's definition. Each call
 * resolves the view-model dispatcher and the shared ViewModelDependencies from the scope.
 */
package app.brivetec

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.DefaultBriveTecCouponRebateSubpageViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CouponRebateSubpageViewModelFactory :
    Function2<Scope, ParametersHolder, DefaultBriveTecCouponRebateSubpageViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultBriveTecCouponRebateSubpageViewModel {
        // The qualifier picks which CoroutineDispatcher binding is used. The router factory uses
        // uiDispatcherQualifier to get a different one.
        return DefaultBriveTecCouponRebateSubpageViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
        )
    }
}
