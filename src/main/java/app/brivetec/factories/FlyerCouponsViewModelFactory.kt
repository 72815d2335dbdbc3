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
        // adsViewModel and secondAdsViewModel come from identical lookups. They differ only if the
        // AdsViewModel binding creates a new instance per get.
        return DefaultFlyerCouponsViewModel(
            uiDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), 
            dependencies = p1.get<ViewModelDependencies>(), 
            adsViewModel = p1.get<AdsViewModel>(), 
            secondAdsViewModel = p1.get<AdsViewModel>(), 
            couponsViewModel = p1.get<CouponsListViewModel>()
        )
    }
}
