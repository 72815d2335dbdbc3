/*
 * Stands for three different functions in one class, which is why it is typed Function2<Any, Any?,
 * Any?> and casts its arguments per branch. The index picks the branch. Index 0 and every index
 * other than 1 treat param1 as a Scope and ignore param2, building either the search view model or
 * the rewards history view model. Index 1 treats both arguments as strings and builds a
 * multiple-banner ad placement state instead of a view model.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.rewards.history.DefaultRewardsHistoryViewModel
import com.caltano.platform.util.SwiftlyNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// index selects the function this instance stands for; case 1 takes two strings instead of a scope
class SearchRewardsViewModelFactory(
    val index: Int,
) : Function2<Any, Any?, Any?> {
    override operator fun invoke(param1: Any, param2: Any?): Any? = when (index) {
        // If param1 is not a Scope, the cast throws ClassCastException. run makes the scope the
        // receiver, so each bare get call resolves against it.
        0 -> (param1 as Scope).run {
            DefaultSearchViewModel(
                searchInteractor = get<DefaultSearchInteractor>(),
                singleThreadDispatcher = get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = get<ViewModelDependencies>(),
                topAdsViewModel = get<AdsViewModel>(),
                bottomAdsViewModel = get<AdsViewModel>(),
                usersCurrentStoreViewModel = get<UsersCurrentStoreViewModel>(),
                productComponentViewModel = get<ProductComponentViewModel>(),
                userHomeStoreInteractor = get<UserHomeStoreInteractor>(),
            )
        }
        
        // Both arguments must be non-null Strings. A null param2 or a non-String argument makes
        // the cast throw before fromStrings runs.
        1 -> SwiftlyAdPlacementViewState.MultipleBanner.fromStrings(
            param1 as String,
            param2 as String,
        )
        
        else -> (param1 as Scope).run {
            // Reached for index 2 and any other index except 0 and 1, so index 5 also builds the
            // rewards history view model.
            DefaultRewardsHistoryViewModel(
                rewardsInteractor = get<DefaultRewardsInteractor>(),
                singleThreadDispatcher = get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = get<ViewModelDependencies>(),
                numberFormatter = get<SwiftlyNumberFormatter>(),
            )
        }
        
    }
}
