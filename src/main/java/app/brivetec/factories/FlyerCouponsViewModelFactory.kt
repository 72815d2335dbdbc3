package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.flyers.presentation.details.DefaultFlyerCouponsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body with no branch, and p2 is ignored.
 */
public class FlyerCouponsViewModelFactory() : Function2<Scope, ParametersHolder, Any?>  {
    public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The top and bottom ads view models come from identical lookups. They differ only if the
        // AdsViewModel binding creates a new instance per get.
        return DefaultFlyerCouponsViewModel(
            singleThreadDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
            viewModelDependencies = p1.get<ViewModelDependencies>(), 
            topAdsViewModel = p1.get<AdsViewModel>(), 
            bottomAdsViewModel = p1.get<AdsViewModel>(), 
            couponsListViewModel = p1.get<CouponsListViewModel>()
        )
    }
}
