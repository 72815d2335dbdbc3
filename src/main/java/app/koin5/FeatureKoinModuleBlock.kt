/*
 * Adds dependency definitions to a Koin module, chosen by an integer selector: invoke takes a
 * Module and registers the bindings that kind picks. Kind 0 uses the module's own single helper.
 * Every other kind builds single-instance factories by hand, binds each one through
 * ModuleBindingUtils.bindDefinitions, and then marks it for eager creation. Each factory object is
 * cast unchecked to a Definition of its target type, so the compiler does not check that it
 * produces that type.
 */
package app.koin5

import app.di.MutableConfigurationViewModelFactory
import app.di.TokenOverrideViewModelFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.compose.priretix.koin.NavigationContextConfigSingleton
import com.caltano.platform.compose.priretix.koin.NavigationEventHandlerSingleton
import com.caltano.platform.compose.priretix.koin.prireTixQualifier
import com.caltano.platform.compose.priretix.navigation.PrireTixNavigationContextConfig
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module._singleInstanceFactory

// Kind 0 registers the flyers singletons, any other kind the fulfillment selector navigation bindings.
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
internal class FeatureKoinModuleBlock(
    private val kind: Int,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Only 0 picks the flyers branch; any other value, including negative ones, falls through
        // to else.
        when (kind) {
            0 -> {
                // Kind 0 adds two unqualified singletons, one for the repository and one for the
                // interactor, each built by its own factory.
                module.single<DefaultFlyersRepository>(definition = MutableConfigurationViewModelFactory(2) as Definition<DefaultFlyersRepository>)
                module.single<DefaultFlyersInteractor>(definition = TokenOverrideViewModelFactory(2) as Definition<DefaultFlyersInteractor>)
            }
            else -> {
                // The handler is registered under prireTixQualifier, so an unqualified
                // lookup of NavigationEventHandler will not match it.
                val factory =
                    _singleInstanceFactory<NavigationEventHandler>(
                        qualifier = prireTixQualifier,
                        definition = NavigationEventHandlerSingleton(navigationEventHandlersQualifier) as Definition<NavigationEventHandler>,
                    )
                ModuleBindingUtils.bindDefinitions(module, factory, factory, module, "module")
                // Koin keeps this factory among its eager instances, so the handler is built when
                // Koin starts rather than on first lookup.
                module.prepareForCreationAtStart(factory)
                // With a null qualifier this config is found by its type alone, unlike the handler
                // above.
                val factory2 =
                    _singleInstanceFactory<PrireTixNavigationContextConfig>(
                        qualifier = null,
                        definition = NavigationContextConfigSingleton(navigationContextConfigsQualifier) as Definition<PrireTixNavigationContextConfig>,
                    )
                ModuleBindingUtils.bindDefinitions(module, factory2, factory2, module, "module")
                // The config is also marked for creation at start, in the same order: bound first,
                // then marked.
                module.prepareForCreationAtStart(factory2)
            }
        }
    }
}
