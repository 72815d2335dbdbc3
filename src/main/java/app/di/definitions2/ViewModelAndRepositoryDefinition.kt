/*
 * Builds one of four objects from a Koin scope, chosen by the classId set at construction. These
 * are a shopping list search options view model, an Android wrapper around the banner list view
 * model, a reward list view model, or, for any other value, the wallet repository. Each branch
 * resolves its inputs from the scope and hands them to a constructor. Resolution failures
 * therefore surface as exceptions from scope.get rather than being handled here.
 */
package app.di.definitions2

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletRepository
import com.caltano.platform.domain.loyalty.wallet.WalletRemoteDataSource
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.bannerlist.presentation.AndroidBannerListViewModel
import com.caltano.platform.feature.bannerlist.presentation.BannerListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.rewards.list.DefaultRewardListViewModel
import com.caltano.platform.ui.shoppinglist.searchoptions.DefaultShoppingListSearchOptionsViewModel
import com.caltano.platform.util.SwiftlyNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MagicNumber")
class ViewModelAndRepositoryDefinition(
    val classId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (classId) {
        0 -> {
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val interactor = scope.get<ShoppingListInteractor>()
            val dependencies = scope.get<ViewModelDependencies>()
            // The dispatcher goes last here, although it was resolved first.
            DefaultShoppingListSearchOptionsViewModel(interactor, dependencies, dispatcher)
        }
        1 -> {
            // Resolved by the BannerListViewModel type, so whichever implementation the scope
            // binds to that type is the one that gets wrapped.
            val vm = scope.get<BannerListViewModel>()
            AndroidBannerListViewModel(vm)
        }
        2 -> {
            val rewardsInteractor = scope.get<DefaultRewardsInteractor>()
            val appRatingInteractor = scope.get<DefaultAppRatingInteractor>()
            val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val formatter = scope.get<SwiftlyNumberFormatter>()
            // The argument order differs from the resolution order: the shopper account interactor
            // comes before the app rating interactor.
            DefaultRewardListViewModel(
                rewardsInteractor,
                shopperAccountInteractor,
                appRatingInteractor,
                dispatcher,
                dependencies,
                formatter
            )
        }
        else -> DefaultWalletRepository(
            scope.get<WalletRemoteDataSource>(),
            scope.get<InMemoryRewardsLocalDataSource>(),
            scope.get<InMemoryRebatesLocalDataSource>(),
            scope.get<DefaultCouponsLocalDataSource>()
        )
    }
}
