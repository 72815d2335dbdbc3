/*
 * Acts as one callable whose behaviour is chosen by the integer given at construction. Selector 0
 * treats its argument as a Koin Module and registers four eagerly created home-navigation
 * singletons. Every other selector only casts the argument to String and returns Unit.
 */
package home.koin

import com.caltano.platform.compose.home.koin.AndroidHomeIntoSetSingle1
import com.caltano.platform.compose.home.koin.AndroidHomeIntoSetSingle2
import com.caltano.platform.compose.home.koin.AndroidHomeIntoSetSingleDefault1
import com.caltano.platform.compose.home.koin.AndroidHomeIntoSetSingleDefault2
import com.caltano.platform.compose.home.koin.homeNavigationEventHandlerBindingQualifier
import com.caltano.platform.compose.home.koin.homeNavigationEventHandlerQualifier
import com.caltano.platform.compose.home.navigation.HomeFullScreenNavigationContextConfig
import com.caltano.platform.compose.home.navigation.HomeNavigationContextConfig
import com.caltano.platform.compose.home.navigation.HomeNavigationEventHandler
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import org.koin.core.module.Module

// Several lambdas share this class; the constructor argument picks which body runs.
class KoinModuleLambda(val shouldNotBeExported: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (shouldNotBeExported) {
        0 -> with(p1 as Module) {
            // The two event-handler singletons are qualified, so they stay distinct from other
            // bindings of their types, and both definitions are built with the shared
            // event-handlers qualifier.
            single<HomeNavigationEventHandler>(qualifier = homeNavigationEventHandlerQualifier, createdAtStart = true, definition = AndroidHomeIntoSetSingle1(navigationEventHandlersQualifier))
            // The two context configs are unqualified, so each becomes the default binding of its
            // own type.
            single<HomeNavigationContextConfig>(createdAtStart = true, definition = AndroidHomeIntoSetSingleDefault1(navigationContextConfigsQualifier))
            single<HomeFullScreenNavigationContextConfig>(createdAtStart = true, definition = AndroidHomeIntoSetSingleDefault2(navigationContextConfigsQualifier))
            single<NavigationEventHandler>(qualifier = homeNavigationEventHandlerBindingQualifier, createdAtStart = true, definition = AndroidHomeIntoSetSingle2(navigationEventHandlersQualifier))
            Unit
        }

        1 -> {
            // A non-String argument makes this cast throw ClassCastException, and nothing else is
            // done with the value.
            p1 as String
            Unit
        }

        else -> {
            p1 as String
            Unit
        }
    }
}
