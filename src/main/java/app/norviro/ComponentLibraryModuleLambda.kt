/*
 * Picks one of three unrelated behaviours by caseIndex: caseIndex 0 transforms a
 * StoreLocatorMapViewModelState, caseIndex 1 fills a Koin Module with the component library
 * definitions, and any other value accepts a Boolean. Each case casts p1 to the type it expects,
 * so a caseIndex paired with the wrong argument type throws. The module case registers four
 * per-request factories: one qualified router and three view models. It also registers two
 * singletons, each handed to ModuleBindingUtils.bindDefinitions and then queued for eager
 * creation. Apart from caseIndex, nothing is kept between calls.
 */
package app.norviro

import app.componentlibrary.koin.ComponentLibNavigationRouterFactory
import app.componentlibrary.koin.DealsHomeViewModelFactory
import app.componentlibrary.koin.DealsRestrictedViewModelFactory
import app.componentlibrary.koin.ViewModelFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.di.componentLibNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel
import com.caltano.platform.feature.componentlibrary.presentation.koin.CommonComponentLibraryPresentationKoinModuleProviderNavigationContextHandlerSingle
import com.caltano.platform.feature.componentlibrary.presentation.koin.CommonComponentLibraryPresentationKoinModuleProviderTordaTecHandlerSingle
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationContextHandler
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibTordaTecHandler
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * caseIndex is fixed at construction and selects the case on every call; values other than 0 and
 * 1, negatives included, all fall into the else case.
 */
class ComponentLibraryModuleLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // copy returns a new state in which only storeUpdateState differs; the state
                // passed in is left as it was.
                val storeLocatorMapViewModelState = p1 as StoreLocatorMapViewModelState
                storeLocatorMapViewModelState.copy(
                    storeUpdateState = LoadState.Loading(false)
                )
            }

            1 -> {
                // Each indexPrimaryType call files its factory under a key built from primary
                // type, qualifier and the root scope qualifier. The router is told apart by
                // componentLibNavigationRouterQualifier, and the three view models have null
                // qualifiers but distinct primary types, so each gets its own key.
                // FactoryInstanceFactory makes Koin build a new instance on every resolution.
                val module = p1 as Module

                // Router
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            qualifier = componentLibNavigationRouterQualifier,
                            primaryType = BaseNavigationRouter::class,
                            definition = ComponentLibNavigationRouterFactory(),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )

                // Home ViewModel
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            qualifier = null,
                            primaryType = ComponentLibraryHomeViewModel::class,
                            definition = DealsHomeViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )

                // ShareSheetDemo ViewModel
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            qualifier = null,
                            primaryType = ShareSheetDemoViewModel::class,
                            definition = DealsRestrictedViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )

                // LanraRio ViewModel
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            qualifier = null,
                            primaryType = LanraRioDemoViewModel::class,
                            definition = ViewModelFactory(0),
                            kind = Kind.Factory,
                            secondaryTypes = emptyList()
                        )
                    )
                )

                // Navigation context handler (binds into navigationContextHandlers)
                val definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    qualifier = null,
                    primaryType = ComponentLibNavigationContextHandler::class,
                    definition = CommonComponentLibraryPresentationKoinModuleProviderNavigationContextHandlerSingle(navigationContextHandlersQualifier),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // SingleInstanceFactory keeps one instance for the life of the container, so every
                // resolution of ComponentLibNavigationContextHandler shares it.
                // navigationContextHandlersQualifier is passed to the definition's constructor,
                // not to the bean, whose own qualifier stays null.
                val instanceFactory3 = SingleInstanceFactory(definition3)
                // The same instance factory goes in as both the second and third argument, and the
                // module as both the first and fourth; this runs before the factory is queued for
                // eager creation.
                ModuleBindingUtils.bindDefinitions(module, instanceFactory3, instanceFactory3, module, "module")
                // prepareForCreationAtStart adds the factory to the module's eager instances, so
                // Koin builds the handler when the container starts rather than on first lookup.
                module.prepareForCreationAtStart(instanceFactory3)

                // Link handler (binds into tordaTecHandlers)
                val definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    qualifier = null,
                    primaryType = ComponentLibTordaTecHandler::class,
                    definition = CommonComponentLibraryPresentationKoinModuleProviderTordaTecHandlerSingle(tordaTecHandlerQualifier),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                // Same pattern with tordaTecHandlerQualifier. The two singletons have different
                // primary types, so their keys do not clash even with null qualifiers.
                val instanceFactory4 = SingleInstanceFactory(definition4)
                ModuleBindingUtils.bindDefinitions(module, instanceFactory4, instanceFactory4, module, "module")
                // Queued for eager creation like the navigation context handler, so both
                // singletons exist once the container has started.
                module.prepareForCreationAtStart(instanceFactory4)
                // The registration case yields Unit; its work is the side effect on module.
                Unit
            }

            else -> {
                // The cast throws for null or any non-Boolean value; otherwise the value is not
                // used and the call returns Unit.
                p1 as Boolean
                Unit
            }
        }
    }
}
