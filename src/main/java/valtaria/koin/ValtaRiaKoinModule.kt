package valtaria.koin

import com.caltano.platform.feature.valtaria.compose.koin.valtaRiaEventQualifier
import com.caltano.platform.feature.valtaria.compose.navigation.ValtaRiaNavigationContextConfig
import com.caltano.platform.feature.valtaria.compose.navigation.ValtaRiaNavigationEventHandler
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.valtaRiaNavigationRouterQualifier
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationRouter
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

class ValtaRiaKoinModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Singletons that are also collected into the sets bound under the framework qualifiers
        module.single<ValtaRiaNavigationContextConfig>(createdAtStart = true) {
            // Created at start and cached, so it is added to the set once.
            new(::ValtaRiaNavigationContextConfig).also {
                get<MutableSet<Any>>(navigationContextConfigsQualifier).add(it)
            }
        }

        // The link tester's router, which its context handler, deep-link handler and the home router look up.
        module.factory<BaseNavigationRouter>(valtaRiaNavigationRouterQualifier) {
            ValtaRiaNavigationRouter(get(uiDispatcherQualifier), get(), get(), get(), EmptyNavigationResult)
        }

        // The qualifier keeps this binding apart from other NavigationEventHandler bindings;
        // without it, an unqualified one of the same type would clash.
        module.single<NavigationEventHandler>(valtaRiaEventQualifier, createdAtStart = true) {
            ValtaRiaNavigationEventHandler().also {
                get<MutableSet<Any>>(navigationEventHandlersQualifier).add(it)
            }
        }
    }
}
