/*
 * Builds, from a Koin scope, either the fulfillment selector view model (index 0) or the OIDC
 * login view model (any other index). The selector is composed of three child view models for
 * in-store, delivery and pick-up, each resolved from the same scope, so their own definitions run
 * before the parent is created. Both branches take the dispatcher bound under
 * viewModelDispatcherQualifier and the shared ViewModelDependencies, and both draw on the session
 * and shopper account interactors.
 */
package app.di.priretix

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseOIDCSignInHandler
import com.caltano.platform.domain.auth.firebase.DefaultCustomOIDCAuthInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.feature.priretix.presentation.DefaultPrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Fulfillment selector and OIDC login view models
class FulfillmentAndLoginDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Dependencies are resolved only when invoke runs, not when this object is constructed; if a
     * requested type has no binding in the scope, Koin throws at that point and nothing is built.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any = when (index) {
        // Arguments are resolved left to right as written, so the three child view models are
        // obtained before the account, session and cart interactors; swapping the index values
        // changes which object each registered index produces.
        0 -> DefaultPrireTixViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            inStoreViewModel = scope.get<PrireTixInStoreViewModel>(),
            deliveryViewModel = scope.get<PrireTixDeliveryViewModel>(),
            pickUpViewModel = scope.get<PrireTixPickUpViewModel>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
            sessionInteractor = scope.get<DefaultSessionInteractor>(),
            cartInteractor = scope.get<CartInteractor>()
        )

        else -> DefaultOIDCLoginViewModel(
            dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            dependencies = scope.get<ViewModelDependencies>(),
            firebaseAuthenticator = scope.get<AndroidFirebaseAuthenticator>(),
            analyticsInteractor = scope.get<AnalyticsInteractorImpl>(),
            customOIDCAuth = (scope.get<DefaultCustomOIDCAuthInteractor>()),
            sessionInteractor = (scope.get<DefaultSessionInteractor>()),
            accountInteractor = scope.get<ShopperAccountInteractor>(),
            permissionController = scope.get<MobileSwiftlyPermissionController>(),
            oidcSignInHandler = scope.get<AndroidFirebaseOIDCSignInHandler>(),
        )
    }
}
