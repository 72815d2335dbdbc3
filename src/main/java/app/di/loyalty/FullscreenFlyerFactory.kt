/*
 * A single Koin definition class serves two unrelated view models, chosen by the kind fixed at
 * construction, so each registration site must pass the kind matching its declared type. Each
 * resolution builds a new instance from the scope, and the parameters are never read.
 */
package app.di.loyalty

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.feature.identity.presentation.noloyaltycard.DefaultNoLoyaltyCardViewModel
import com.caltano.platform.flyers.presentation.fullscreen.AndroidFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Kind 0 builds the no-loyalty-card view model, any other kind the Android full-screen flyer wrapper. */
class FullscreenFlyerFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so a registration built with the wrong kind yields the other view
     * model and fails only at the caller's cast.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // The dispatcher is looked up under viewModelDispatcherQualifier, so an unqualified
        // CoroutineDispatcher binding does not satisfy it.
        0 -> DefaultNoLoyaltyCardViewModel(
            scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<SystemTimeProvider>(),
            scope.get<ShopperAccountInteractor>(),
            scope.get<DefaultSessionInteractor>(),
            scope.get<DefaultStoreDetailInteractor>(),
        )
        else -> AndroidFullscreenFlyerViewModel(scope.get<FullscreenFlyerViewModel>())
    }
}
