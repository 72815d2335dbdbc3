/*
 * Picks one of three behaviours by caseIndex: caseIndex 0 transforms a
 * StoreLocatorMapViewModelState, caseIndex 1 adds two sample rows to a Compose LazyListScope, and
 * any other value fills a Koin Module with the deals screen definitions. The module case builds
 * seven per-request factories that share one scope qualifier, kind and empty secondary type list.
 * These are five view models and two BaseNavigationRouter bindings kept apart only by qualifier.
 * It then adds one singleton context handler that is bound through ModuleBindingUtils and created
 * eagerly. A wrong argument type for the chosen case throws at the cast.
 */
package app.norviro

import androidx.compose.foundation.lazy.LazyListScope
import app.componentlibrary.koin.DealsHomeViewModelFactory
import app.componentlibrary.koin.DealsRestrictedViewModelFactory
import app.componentlibrary.koin.ViewModelFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.compose.componentlib.ui.SwiftlySingleChoiceFilterSampleComposables
import com.caltano.platform.di.homeDealsNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.restrictedDealsNavigationRouterQualifier
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModel
import com.caltano.platform.feature.deals.presentation.koin.HomeDealsNavigationContextHandlerFactory
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContextHandler
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import deals.di.DefaultDealDetailsViewModelFactory
import deals.di.DefaultDealsListViewModelFactory
import deals.di.RestrictedDealsNavigationRouterFactory
import app.deals.koin.HomeDealsNavigationRouterFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * caseIndex never changes after construction; 0 and 1 pick their cases, and every other value,
 * negatives included, runs the module registration.
 */
class DealsPresentationModuleLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Returns a new state copy with storeUpdateState set to Loading(false). The state passed in
            // is not modified.
            0 -> {
                // Only storeUpdateState differs in the copy; every other field is carried over.
                val storeLocatorMapViewModelState = p1 as StoreLocatorMapViewModelState
                storeLocatorMapViewModelState.copy(
                    storeUpdateState = LoadState.Loading(false)
                )
            }

            // The same list gets lambda1 and then lambda2 as items, in that order.
            1 -> {
                (p1 as LazyListScope).item(content = SwiftlySingleChoiceFilterSampleComposables.withHeadingItem)
                // The cast on the line above smart-casts p1 to LazyListScope, so this call needs
                // no second cast. Neither item passes a key, so the items are identified by
                // position.
                p1.item(content = SwiftlySingleChoiceFilterSampleComposables.withoutHeadingItem)
                Unit
            }

            else -> {
                // Every definition below is filed against the root scope qualifier, so the view
                // models and routers resolve from the root scope rather than from a child scope.
                val module = p1 as Module
                // scopeQualifier, kind and emptyList are shared by the seven factory definitions;
                // the last definition passes Kind.Singleton itself instead of reusing kind.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                val emptyList = emptyList<KClass<*>>()
                // The component library module builds DealsHomeViewModelFactory with 0 and binds
                // it to ComponentLibraryHomeViewModel; here it is built with 1 and bound to
                // DealsHomeViewModel.
                val beanDefinition = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = DealsHomeViewModel::class,
                    definition = DealsHomeViewModelFactory(1),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory = FactoryInstanceFactory(beanDefinition)
                // The key is made of DealsHomeViewModel, a null qualifier and the root scope, so a
                // lookup of DealsHomeViewModel with no qualifier lands here.
                module.indexPrimaryType(instanceFactory)
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = DealsHomeRestrictedViewModel::class,
                    definition = DealsRestrictedViewModelFactory(1),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory2 = FactoryInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                // ViewModelFactory takes 1 here and 0 in the component library module, where it
                // backs LanraRioDemoViewModel instead of DealsCategoriesViewModel.
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = DealsCategoriesViewModel::class,
                    definition = ViewModelFactory(1),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory3 = FactoryInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                // The deals list and detail factories take no argument, unlike the three factories
                // above.
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = DealsListViewModel::class,
                    definition = DefaultDealsListViewModelFactory(),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory4 = FactoryInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = DealDetailsViewModel::class,
                    definition = DefaultDealDetailsViewModelFactory(),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory5 = FactoryInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory5)
                // Both routers below share the primary type BaseNavigationRouter. Only
                // restrictedDealsNavigationRouterQualifier and homeDealsNavigationRouterQualifier
                // tell their keys apart, so a lookup without one of these qualifiers matches
                // neither.
                val qualifier = restrictedDealsNavigationRouterQualifier
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier,
                    qualifier = qualifier,
                    primaryType = BaseNavigationRouter::class,
                    definition = RestrictedDealsNavigationRouterFactory(),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory6 = FactoryInstanceFactory(beanDefinition6)
                module.indexPrimaryType(instanceFactory6)
                // HomeDealsNavigationRouterFactory is built with 1 and resolved with
                // homeDealsNavigationRouterQualifier.
                val beanDefinition7 = BeanDefinition(
                    scopeQualifier,
                    qualifier = homeDealsNavigationRouterQualifier,
                    primaryType = BaseNavigationRouter::class,
                    definition = HomeDealsNavigationRouterFactory(1),
                    kind = kind,
                    secondaryTypes = emptyList
                )
                val instanceFactory7 = FactoryInstanceFactory(beanDefinition7)
                module.indexPrimaryType(instanceFactory7)
                val beanDefinition8 = BeanDefinition(
                    scopeQualifier,
                    qualifier = null,
                    primaryType = HomeDealsNavigationContextHandler::class,
                    definition = HomeDealsNavigationContextHandlerFactory(navigationContextHandlersQualifier),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList
                )
                // SingleInstanceFactory keeps one HomeDealsNavigationContextHandler for the
                // container's lifetime. navigationContextHandlersQualifier goes to the factory's
                // constructor, and the bean's own qualifier stays null.
                val instanceFactory8 = SingleInstanceFactory(beanDefinition8)
                // The singleton factory is passed as both the second and third argument, and the
                // module as both the first and fourth; this call comes before the eager-creation
                // step.
                ModuleBindingUtils.bindDefinitions(
                    module,
                    instanceFactory8,
                    instanceFactory8,
                    module,
                    "module"
                )
                // prepareForCreationAtStart queues the handler in the module's eager instances, so
                // Koin creates it at container start rather than on first lookup.
                module.prepareForCreationAtStart(instanceFactory8)
                // The registration case returns Unit; its effect is on module only.
                Unit
            }
        }
    }
}
