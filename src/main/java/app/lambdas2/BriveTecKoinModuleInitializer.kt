/*
 * Depending on caseIndex, either registers a navigation event handler in a Koin module or
 * configures a navigation argument; index 0 only casts to String. The Koin path builds a singleton
 * definition and wraps it in a SingleInstanceFactory. It then registers that factory through
 * ModuleBindingUtils and marks it for eager creation.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.compose.brandlandingpage.koin.BriveTecPageNavigationEventHandlerFactory
import com.caltano.platform.compose.brandlandingpage.koin.briveTecQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import app.koin4.ModuleBindingUtils
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

 class BriveTecKoinModuleInitializer(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                return Unit
            }
            1 -> {
                val module: Module = arg as Module
                // This is a singleton in the root scope, keyed by NavigationEventHandler plus
                // briveTecQualifier, with no secondary types. The factory receives
                // navigationEventHandlersQualifier.
                val des: BeanDefinition<NavigationEventHandler> = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    NavigationEventHandler::class,
                    briveTecQualifier,
                    BriveTecPageNavigationEventHandlerFactory(navigationEventHandlersQualifier),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                // The same factory instance is used for registration and for eager creation, so
                // both refer to the one singleton holder.
                val factory = SingleInstanceFactory(des)
                ModuleBindingUtils.registerFactory(module, factory, factory, module, "module")
                // Queued for eager creation whether or not the module's createdAtStart flag is
                // set, unlike the cart definitions, which check that flag first.
                module.prepareForCreationAtStart(factory)
                return Unit
            }
            else -> {
                val builder: NavArgumentBuilder = arg as NavArgumentBuilder
                // Makes the route argument a Boolean that cannot be null and that falls back to
                // true when the route leaves it out.
                builder.type = NavType.BoolType
                builder.nullable = false
                builder.defaultValue = true
                return Unit
            }
        }
    }
}
