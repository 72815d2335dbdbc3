/*
 * Builds either the fulfillment store-search result view model (kind 0) or the Firebase magic-link
 * login view model (any other kind) from objects in a Koin Scope. Each invoke calls a constructor,
 * so it yields a new object every time. Both branches resolve their dispatcher with
 * viewModelDispatcherQualifier.
 */
package app.di.priretix

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.DefaultFirebaseMagicLinkLoginViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only kind 0 is singled out; 1, 5 or -3 all produce the login view model. The Any result leaves
 * the caller to know which one it got.
 */
class StoreSearchResultFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are matched by position. The result view model takes the dispatcher sixth and
     * ViewModelDependencies last, while the login view model takes them first and second, so
     * copying one list into the other would misplace them or fail to compile.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any =
        when (kind) {
            // com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
            0 -> DefaultFulfillmentStoreSearchResultViewModel(
                scope.get<SystemTimeProvider>(),
                scope.get<UserHomeStoreInteractor>(),
                scope.get<StoreLocatorInteractor>(),
                scope.get<CurrentLocationInteractor>(),
                scope.get<LocationPermission>(),
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>(),
            )
            // com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.DefaultFirebaseMagicLinkLoginViewModel
            else -> DefaultFirebaseMagicLinkLoginViewModel(
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>(),
                scope.get<AndroidFirebaseAuthenticator>(),
                scope.get<DefaultSettingsInteractor>(),
                scope.get<ShopperAccountInteractor>(),
                scope.get<DefaultSessionInteractor>(),
            )
        }
}
