/*
 * A single Koin definition class serves two unrelated view models, selected by the kind captured
 * at construction, so each registration must pass the kind that matches its declared type. Every
 * resolution builds a fresh instance from the scope's bindings and ignores the parameters.
 */
package app.di.loyalty

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.DefaultLinkLoyaltyIdViewModel
import com.caltano.platform.flyers.presentation.allcoupons.AndroidViewAllCouponsViewModel
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.scan.DefaultScanInteractor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Kind 0 builds the link-loyalty-id view model, any other kind the Android view-all-coupons wrapper. */
class LinkLoyaltyIdDefinitionLambda(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the wrong kind produces the other view model and surfaces only
     * as a cast failure where it is consumed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // The dispatcher must be bound under viewModelDispatcherQualifier, and the session and
        // scan interactors are resolved by their concrete Default types.
        0 -> DefaultLinkLoyaltyIdViewModel(
            scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            scope.get<ViewModelDependencies>(),
            scope.get<ShopperAccountInteractor>(),
            scope.get<DefaultSessionInteractor>(),
            scope.get<DefaultScanInteractor>(),
        )
        else -> AndroidViewAllCouponsViewModel(scope.get<ViewAllCouponsViewModel>())
    }
}
