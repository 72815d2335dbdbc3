/*
 * Dispatches on variant. Variant 0 marks a FlyerCouponModelState as loading and clears its error,
 * and variant 1 ends loading on an AgeVerificationLandingModelState. Variant 2 registers a
 * ProductsNavigationEventHandler singleton into the given Koin Module. Any other value clears the
 * common error on a LordaRelModelState. Every branch except 2 returns a new state copy; branch 2
 * changes the module and returns Unit.
 */
package app.presentation.reducers

import app.koin4.ModuleBindingUtils
import com.caltano.platform.feature.compose.products.koin.ProductsNavigationEventHandlerFactory
import com.caltano.platform.feature.compose.products.koin.productsComposeQualifier
import com.caltano.platform.feature.compose.products.navigation.ProductsNavigationEventHandler
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.mvi.LoadState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.registry.ScopeRegistry

class ProductsKoinModule(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(module: Any?) = when (variant) {
        0 -> (module as FlyerCouponModelState).let { it.copy(commonState = it.commonState.copy(dataLoadState = LoadState.Loading(), error = null)) }
        1 -> (module as AgeVerificationLandingModelState).copy(isLoading = false)
        2 -> (module as Module).run {
            // One factory is created per registration and captured by the definition lambda below.
            val handlerFactory = ProductsNavigationEventHandlerFactory(navigationEventHandlersQualifier)
            // The factory's result is cast to ProductsNavigationEventHandler, so a result of
            // another type fails when Koin first creates the bean.
            val definition: Scope.(ParametersHolder) -> ProductsNavigationEventHandler =
                { handlerFactory(this, it) as ProductsNavigationEventHandler }
            val kind = Kind.Singleton
            // Singleton bound to the products qualifier in the root scope
            val beanDefinition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProductsNavigationEventHandler::class,
                productsComposeQualifier,
                definition,
                kind,
                emptyList(),
            )
            // SingleInstanceFactory builds the instance on the first request and returns that same
            // instance afterwards.
            val factory = SingleInstanceFactory(beanDefinition)
            ModuleBindingUtils.registerFactory(this, factory, factory, this, "module")
            // Queues the singleton for eager creation along with Koin's start-time instances.
            prepareForCreationAtStart(factory)
            Unit
        }

        else -> {
            val u = module as DefaultLordaRelViewModel.LordaRelModelState
            u.copy(commonState = u.commonState.copy(error = null))
        }
    }
}
