/*
 * Supplies Koin definition bodies selected by kind. Kind 0 builds a DefaultProductsInteractor from
 * six dependencies taken from the given scope. Any other kind wraps a
 * RewardDetailsCompositeViewModel from the scope in its Android view model.
 */
package app.koin.modules

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.products.DefaultProductsInteractor
import com.caltano.platform.domain.products.ProductByCategoryMultiplexer
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeViewModel
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductsDefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any  = when (kind) {
        // The dispatcher is looked up with backgroundDispatcherQualifier, so it needs a qualified
        // CoroutineDispatcher definition. The other five lookups use the plain type, and if any
        // definition is missing, resolution fails when this runs.
        0 -> DefaultProductsInteractor(scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier), scope.get<DefaultProductsRepository>(), scope.get<AppConfigurationProvider>(), scope.get<SystemTimeProvider>(), scope.get<ProductByCategoryMultiplexer>(), scope.get<DefaultSwiftlyLogger>())
        else -> AndroidRewardDetailsCompositeViewModel(scope.get<RewardDetailsCompositeViewModel>())
    }
}
