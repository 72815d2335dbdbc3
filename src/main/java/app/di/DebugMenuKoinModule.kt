/*
 * Registers the two Android-side debug view models as Koin factories in the root scope, each built
 * by its factory class around the view model it wraps. Neither has a qualifier, and each lookup
 * creates a new instance. The wrapped DebugMenuViewModel and TokenOverrideViewModel must be
 * defined in some loaded module, as case 0 of DebugAndBraleVoKoinModule does.
 */
package app.di

import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidTokenOverrideViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class DebugMenuKoinModule() : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = BeanDefinition<Any>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AndroidDebugMenuViewModel::class,
            qualifier = null,
            definition = AndroidDebugMenuViewModelFactory(),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val factory = FactoryInstanceFactory<Any>(definition)
        // Only the primary type is indexed; because there are no secondary types, a lookup by a
        // supertype of AndroidDebugMenuViewModel does not match this definition.
        module.indexPrimaryType(factory)
        val definition2 = BeanDefinition<Any>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AndroidTokenOverrideViewModel::class,
            qualifier = null,
            definition = AndroidTokenOverrideViewModelFactory(),
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        val factory2 = FactoryInstanceFactory<Any>(definition2)
        module.indexPrimaryType(factory2)
    }
}
