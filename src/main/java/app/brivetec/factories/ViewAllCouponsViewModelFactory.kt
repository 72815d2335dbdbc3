/*
 * Supplies a Koin definition body that builds the view-all-coupons view model from three scope
 * lookups and ignores the parameters holder.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.flyers.presentation.allcoupons.DefaultViewAllCouponsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ViewAllCouponsViewModelFactory() : Function2<Scope, ParametersHolder, Any?>  {
    /**
     * The coupons list view model comes from an unqualified lookup, so whether other screens share
     * it depends on its binding in p1.
     */
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The dispatcher takes the view-model dispatcher qualifier.
        return DefaultViewAllCouponsViewModel(
            singleThreadDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
            couponsListViewModel = p1.get<CouponsListViewModel>(), 
            viewModelDependencies = p1.get<ViewModelDependencies>()
        )
    }
}
