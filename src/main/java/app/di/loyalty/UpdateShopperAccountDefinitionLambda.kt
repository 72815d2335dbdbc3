/*
 * Two Koin definitions build the update-shopper-account screen: an attributes mapper and the view
 * model that consumes it. The view model resolves the mapper by its concrete type, so the mapper
 * definition must be registered as DefaultUpdateShopperAccountAttributesMapper for this chain to
 * resolve.
 */
package app.di.loyalty

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountAttributesMapper
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.scan.DefaultScanInteractor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the attributes mapper of the update-shopper-account screen. */
class UpdateShopperAccountMapperDefinitionLambda : Function2<Scope, ParametersHolder, Any> {
    /**
     * The mapper takes only the shared ViewModelDependencies; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        DefaultUpdateShopperAccountAttributesMapper(scope.get<ViewModelDependencies>())
}

/** Builds the update-shopper-account view model. */
class UpdateShopperAccountDefinitionLambda : Function2<Scope, ParametersHolder, Any> {
    /**
     * The mapper is fetched from the scope rather than built here, so whether it is shared or new
     * per call depends on how its definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = DefaultUpdateShopperAccountViewModel(
        scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
        scope.get<ViewModelDependencies>(),
        scope.get<ShopperAccountInteractor>(),
        scope.get<DefaultScanInteractor>(),
        scope.get<DefaultSessionInteractor>(),
        scope.get<DefaultUpdateShopperAccountAttributesMapper>(),
    )
}
