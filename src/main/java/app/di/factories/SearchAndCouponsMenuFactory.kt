/*
 * Builds either the search screen view model or the coupons category menu view model for a Koin
 * factory definition, and takes each constructor argument from the passed Scope. The index fixed
 * at construction picks the result: 0 gives search, and any other value gives the coupons menu.
 * The search screen view model is composed of child search history and search view models resolved
 * from the same scope. The ParametersHolder is never read.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.search.SearchViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.DefaultCouponsCategoryMenuViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// index selects which Koin factory definition this instance builds
class SearchAndCouponsMenuFactory(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Any index other than 0 falls through to the coupons menu, so 1, 5 and -1 all build
        // DefaultCouponsCategoryMenuViewModel.
        return when (index) {
            // Both branches use the view-model-qualified dispatcher. In the else branch, the top
            // and bottom banner ads view models come from identical get calls, so whether they
            // share one instance depends on how AdsViewModel is registered.
            0 -> DefaultSearchScreenViewModel(
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                searchHistoryViewModel = scope.get<SearchHistoryViewModel>(),
                searchViewModel = scope.get<SearchViewModel>(),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
            )
            
            else -> DefaultCouponsCategoryMenuViewModel(
                couponsInteractor = scope.get<DefaultCouponsInteractor>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
                adsTopBannerViewModel = scope.get<AdsViewModel>(),
                adsBottomBannerViewModel = scope.get<AdsViewModel>(),
                usersCurrentStoreViewModel = scope.get<UsersCurrentStoreViewModel>(),
                sessionInteractor = scope.get<DefaultSessionInteractor>(),
            )
            
        }
    }
}
