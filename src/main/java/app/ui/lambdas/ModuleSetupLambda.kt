/*
 * Does one of four jobs picked by variant: it hides the error toast on a details state, maps a
 * String to a featured card state, makes a nav argument a String type, or, for any other variant,
 * binds two singletons into a Koin Module. For each binding it builds a BeanDefinition in the root
 * scope, wraps it in a SingleInstanceFactory, registers it through ModuleBindingUtils and then
 * queues it for eager creation. The file-level suppression lets it reach Koin members that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.koin4.ModuleBindingUtils
import com.caltano.platform.feature.debugmenu.compose.koin.AndroidDebugMenuComposeKoinModuleProviderConfigLambda
import com.caltano.platform.feature.debugmenu.compose.koin.AndroidDebugMenuComposeKoinModuleProviderEventHandlerLambda
import com.caltano.platform.feature.debugmenu.compose.koin.debugMenuNavigationEventHandlerQualifier
import com.caltano.platform.feature.debugmenu.compose.navigation.DebugMenuNavigationContextConfig
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsModelState
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ModuleSetupLambda(
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationDetailsModelState).copy(
                shouldShowErrorToast = false,
            )
            1 -> SwiftlyFeaturedCardViewState.fromValue(p1 as String)
            2 -> {
                // Sets only the type and leaves the default value and nullability as the builder
                // already had them.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            else -> {
                val module = p1 as Module
                val contextConfigsQualifier = navigationContextConfigsQualifier
                // The config is built and also added to the set bound under
                // navigationContextConfigsQualifier.
                @Suppress("UNCHECKED_CAST")
                val contextConfigDefinition =
                    AndroidDebugMenuComposeKoinModuleProviderConfigLambda(contextConfigsQualifier) as Definition<DebugMenuNavigationContextConfig>
                // Both bindings share the root scope, the singleton kind and an empty secondary
                // type list, so each is found only by its primary type and qualifier.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                // The null qualifier means this config is resolved by its type alone.
                val definition = BeanDefinition(
                    rootQualifier,
                    DebugMenuNavigationContextConfig::class,
                    null,
                    contextConfigDefinition,
                    kind,
                    secondaryTypes,
                )
                // The single instance factory keeps the one config it creates and hands it back on
                // every later request.
                val factory = SingleInstanceFactory(definition)
                // Registers the single factory with the module
                ModuleBindingUtils.register(module, factory, factory, module, "module")
                // Queues the factory for Koin's eager creation at start, so the config is built
                // then rather than on its first lookup.
                module.prepareForCreationAtStart(factory)

                val eventHandlersQualifier = navigationEventHandlersQualifier
                val handlerQualifier = debugMenuNavigationEventHandlerQualifier
                // The handler is built and also added to the set bound under
                // navigationEventHandlersQualifier.
                @Suppress("UNCHECKED_CAST")
                val eventHandlerDefinition =
                    AndroidDebugMenuComposeKoinModuleProviderEventHandlerLambda(eventHandlersQualifier) as Definition<NavigationEventHandler>
                // Unlike the config, the handler carries a qualifier, which sets it apart from any
                // other NavigationEventHandler bound in the same scope.
                val handlerDefinition = BeanDefinition(
                    rootQualifier,
                    NavigationEventHandler::class,
                    handlerQualifier,
                    eventHandlerDefinition,
                    kind,
                    secondaryTypes,
                )
                val handlerFactory = SingleInstanceFactory(handlerDefinition)
                ModuleBindingUtils.register(module, handlerFactory, handlerFactory, module, "module")
                // The handler follows the same register-then-prepare order as the config, so it is
                // also built eagerly.
                module.prepareForCreationAtStart(handlerFactory)
                Unit
            }
        }
}
