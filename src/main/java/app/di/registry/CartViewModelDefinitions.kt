package app.di.registry

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartViewModel
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

internal fun cartViewModelDefinitions(): Module = module {
    // DealRoutesApi is bound in checkoutCashbackDefinitions, so that module must be loaded as well
    // or this fails on first resolution.
    single { DefaultDealsApi(get<DealRoutesApi>()) }
    // A new view model is built per request. The qualifier picks the view-model dispatcher, not
    // the UI dispatcher used by the navigation routers.
    factory {
        DefaultCartViewModel(
            get<CartInteractor>(),
            get<DefaultSessionInteractor>(),
            get<UserHomeStoreInteractor>(),
            get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            get<ShopperAccountInteractor>(),
            get<ViewModelDependencies>(),
            get<UsersCurrentStoreViewModel>(),
        )
    }
}
