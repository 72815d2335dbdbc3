/*
 * Registers Koin definitions into a module, choosing one of two sets by caseIndex. A caseIndex of
 * 0 adds the debug menu's router, view models and navigation context handler, while any other
 * value adds the BraleVo data sources and APIs. Each definition is built as a BeanDefinition in
 * the root scope and wrapped in a factory or singleton instance factory. That wrapper is then
 * either indexed by its primary type or passed to ModuleBindingUtils.bindDefinitions. Lookups
 * match on primary type and qualifier only, because every definition here has an empty
 * secondary-type list.
 */
package app.di

import app.koin4.ModuleBindingUtils
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoApi
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoLocalDataSource
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoRemoteDataSource
import com.caltano.platform.data.bralevo.impl.koin.LocalDataSourceSingleLambda
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.di.configNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewModel
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.koin.DebugMenuNavigationContextHandlerFactory
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationContextHandler
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.swiftlyservice.bralevo.api.ReceiptScannerApi
import com.caltano.platform.swiftlyservice.bralevo.api.ScanRoutesApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class DebugAndBraleVoKoinModule(val caseIndex: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Every value other than 0, including negative values, falls through to the BraleVo
        // branch.
        when (caseIndex) {
            0 -> {
                // Kind.Factory with FactoryInstanceFactory means each lookup builds a new router.
                // It is found only when the caller asks for BaseNavigationRouter with
                // configNavigationRouterQualifier, because the qualifier is part of the key that
                // indexPrimaryType stores.
                val definition = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = BaseNavigationRouter::class,
                    qualifier = configNavigationRouterQualifier,
                    definition = DebugMenuRouterFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory = FactoryInstanceFactory<Any>(definition)
                module.indexPrimaryType(factory)
                // The view models below have no qualifier, so a plain get of the type finds them.
                // Each one is built fresh per request, so two screens that resolve the same type
                // do not share state.
                val definition2 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DebugMenuViewModel::class,
                    qualifier = null,
                    definition = DebugMenuViewModelFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory2 = FactoryInstanceFactory<Any>(definition2)
                module.indexPrimaryType(factory2)
                val definition3 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = TokenOverrideViewModel::class,
                    qualifier = null,
                    definition = TokenOverrideViewModelFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory3 = FactoryInstanceFactory<Any>(definition3)
                module.indexPrimaryType(factory3)
                val definition4 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = MutableConfigurationViewModel::class,
                    qualifier = null,
                    definition = MutableConfigurationViewModelFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory4 = FactoryInstanceFactory<Any>(definition4)
                module.indexPrimaryType(factory4)
                val definition5 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DebugToolsViewModel::class,
                    qualifier = null,
                    definition = DebugToolsViewModelFactory(0),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
                val factory5 = FactoryInstanceFactory<Any>(definition5)
                module.indexPrimaryType(factory5)
                // This handler is a singleton, so every lookup in the root scope returns the one
                // cached instance instead of building a new one.
                val definition6 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DebugMenuNavigationContextHandler::class,
                    qualifier = null,
                    definition = DebugMenuNavigationContextHandlerFactory(navigationContextHandlersQualifier),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val factory6 = SingleInstanceFactory<Any>(definition6)
                // This definition is bound through ModuleBindingUtils rather than through
                // indexPrimaryType. It is then queued for eager creation without checking the
                // module's createdAtStart flag, unlike the singletons in the other branch.
                ModuleBindingUtils.bindDefinitions(
                    module,
                    factory6,
                    factory6,
                    module,
                    "module"
                )
                module.prepareForCreationAtStart(factory6)
            }
            else -> {
                // In this branch the data sources and APIs are singletons: each is created once on
                // first use and the cached instance is returned afterwards. The factory classes
                // from case 0 are reused here with 1 as their constructor argument.
                val definition = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultBraleVoRemoteDataSource::class,
                    qualifier = null,
                    definition = DebugMenuRouterFactory(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val factory = SingleInstanceFactory<Any>(definition)
                module.indexPrimaryType(factory)
                // Eager creation is requested only when the module itself was declared
                // createdAtStart; otherwise the instance waits for its first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val definition2 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultBraleVoLocalDataSource::class,
                    qualifier = null,
                    definition = LocalDataSourceSingleLambda(clearablesQualifier),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val factory2 = SingleInstanceFactory<Any>(definition2)
                // Unlike the singletons next to it, this one goes through bindDefinitions and gets
                // no createdAtStart check here.
                ModuleBindingUtils.bindDefinitions(
                    module,
                    factory2,
                    factory2,
                    module,
                    "module"
                )
                val definition3 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultBraleVoApi::class,
                    qualifier = null,
                    definition = DebugMenuViewModelFactory(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val factory3 = SingleInstanceFactory<Any>(definition3)
                module.indexPrimaryType(factory3)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                // A separate primary type with no secondary types. Registering
                // DefaultBraleVoApi does not satisfy ReceiptScannerApi lookups, and each keeps
                // its own singleton.
                val definition4 = BeanDefinition<Any>(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = ReceiptScannerApi::class,
                    qualifier = null,
                    definition = TokenOverrideViewModelFactory(1),
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList()
                )
                val factory4 = SingleInstanceFactory<Any>(definition4)
                module.indexPrimaryType(factory4)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                // Registered with the Koin DSL, so this singleton's dependencies are resolved when
                // it is first requested. The requester comes from
                // shopperAccountAuthorizedRequesterQualifier, and the two plain get calls use
                // unqualified defaults that must be defined in a loaded module.
                module.single<ScanRoutesApi> { ScanRoutesApi(get(shopperAccountAuthorizedRequesterQualifier), get(), false, get(), null, true) }
            }
        }
    }
}
