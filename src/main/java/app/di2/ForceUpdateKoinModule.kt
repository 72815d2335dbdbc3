/*
 * Builds Koin registrations for the force-update screen when given a Module, and otherwise acts as
 * a small lambda chosen by an integer variant. Variant 0 adds three root-scope definitions: a
 * BaseNavigationRouter under the force-update qualifier built by NavigationRouterFactory(0), a
 * ForceUpdateViewModel built by ForceUpdateViewModelFactory, and a singleton
 * ForceUpdateNavigationContextHandler. Variants 1 to 3 only check that the argument is a String,
 * and every other variant rewrites a RewardDetailsCompositeModelState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import app.koin4.ModuleBindingUtils
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateViewModel
import com.caltano.platform.feature.forceupdate.presentation.koin.ForceUpdateNavigationContextHandlerFactory
import com.caltano.platform.feature.forceupdate.presentation.koin.forceUpdatePresentationQualifier
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeModelState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The variant is fixed at construction and picks the same branch of invoke on every call; passing
 * an argument of the wrong type for that branch throws ClassCastException.
 */
class ForceUpdateKoinModule(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (variant) {
            0 -> {
                val module = p0 as Module
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // Kind.Factory makes Koin call NavigationRouterFactory(0) on each lookup, and
                // because of the qualifier an unqualified BaseNavigationRouter request does not
                // match this definition.
                val routerDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        BaseNavigationRouter::class,
                        forceUpdatePresentationQualifier,
                        NavigationRouterFactory(0),
                        Kind.Factory,
                        emptyList(),
                    )
                val routerFactory = FactoryInstanceFactory(routerDefinition)
                module.indexPrimaryType(routerFactory)
                // The null qualifier lets ViewModelFactoryFunction(0) find this definition with an
                // unqualified get, and each lookup builds a new view model.
                val viewModelDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        ForceUpdateViewModel::class,
                        null,
                        ForceUpdateViewModelFactory(),
                        Kind.Factory,
                        emptyList(),
                    )
                val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
                module.indexPrimaryType(viewModelFactory)
                val handlerDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        ForceUpdateNavigationContextHandler::class,
                        null,
                        ForceUpdateNavigationContextHandlerFactory(navigationContextHandlersQualifier),
                        Kind.Singleton,
                        emptyList(),
                    )
                val handlerFactory = SingleInstanceFactory(handlerDefinition)
                ModuleBindingUtils.indexSingle(module, handlerFactory, handlerFactory, module, "module")
                // Marks the singleton handler for creation when Koin starts, so it is built
                // eagerly rather than on first lookup.
                module.prepareForCreationAtStart(handlerFactory)
                Unit
            }

            1 -> {
                // Throws ClassCastException unless the argument is a String; nothing is registered
                // and the result is Unit.
                p0 as String
                Unit
            }

            2 -> {
                p0 as String
                Unit
            }

            3 -> {
                p0 as String
                Unit
            }

            else -> {
                // Reached for any variant other than 0 to 3, negatives included; returns the new
                // copy instead of Unit and leaves the passed state unchanged.
                val state = p0 as RewardDetailsCompositeModelState
                // Keeps the first two properties and clears the third.
                state.copy(state.component1(), state.component2(), null)
            }
        }
}
