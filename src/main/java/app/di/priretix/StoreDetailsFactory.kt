/*
 * Builds one of three objects for a Koin Scope, chosen by the kind number given at construction: a
 * store-details view model, a LordaRelNavigationRouter, or the DefaultAddressResultErrorMapper.
 * The first two are constructed fresh on each invoke from objects resolved in the scope. The
 * mapper is never constructed here. It is referenced by its bare name, so it is a singleton
 * object, and every call with that kind hands back the same instance.
 */
package app.di.priretix

import com.caltano.platform.data.priretix.DefaultAddressResultErrorMapper
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.android.AndroidLanguageFormatter
import com.caltano.platform.util.android.AndroidMapDirections
import com.caltano.platform.util.android.AndroidPhoneNumberAction
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * kind 0 selects the view model and 1 the router. Every other value, negative ones included,
 * selects the error mapper. The field is read on each invoke, and the Any return type leaves the
 * caller to know what was built.
 */
class StoreDetailsFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are matched to each constructor by position. For example, the router takes the UI
     * dispatcher as its last argument, while the view model takes its viewModel dispatcher first,
     * so reordering either list would misplace values or fail to compile. The ExternalEvent lookup
     * needs authorizedFlowStartEventQualifier to select its definition. An unqualified lookup
     * would look for a different definition of that type.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any =
        when (kind) {
            // com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
            0 -> DefaultStoreDetailsViewModelV2(
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>(),
                scope.get<DefaultSessionInteractor>(),
                scope.get<ShopperAccountInteractor>(),
                scope.get<DefaultStoreDetailInteractor>(),
                scope.get<UserHomeStoreInteractor>(),
                scope.get<SystemTimeProvider>(),
                scope.get<PhoneNumberFormatter>(),
                scope.get<CartInteractor>(),
                scope.get<AndroidLanguageFormatter>(),
                scope.get<LocationPermission>(),
                scope.get<CurrentLocationInteractor>(),
                scope.get<StoreLocatorInteractor>(),
                scope.get<AndroidMapDirections>(),
                scope.get<AndroidPhoneNumberAction>(),
            )
            // com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationRouter
            1 -> LordaRelNavigationRouter(
                scope.get<ScreenNavigationTrackerImpl>(),
                scope.get<ExternalEvent>(qualifier = authorizedFlowStartEventQualifier),
                scope.get<DefaultNavigationContextSwitcher>(),
                scope.get<DefaultTordaTecNavigationRouter>(),
                scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
            )
            // com.caltano.platform.data.priretix.DefaultAddressResultErrorMapper
            else -> DefaultAddressResultErrorMapper
        }
}
