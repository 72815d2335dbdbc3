/*
 * Picks its behaviour from the variant fixed at construction. Variant 0 treats the argument as a
 * Koin Module and registers two singletons. Variant 1 treats it as a string callback and feeds it
 * a fixed list of names. Variants 2 to 4 only cast it to String. Any other variant returns a copy
 * of a sign-in model state with isSettingUpAnonymous cleared. Every cast is unchecked, so an
 * argument of the wrong type throws ClassCastException; all branches but the last return Unit.
 */
package app.di.modules3

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator
import com.caltano.platform.framework.data.network.ErrorHandler
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class AnalyticsAndErrorModule(
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (variant) {
            0 -> {
                // Registers the analytics coordinator and the error handler as singletons in the root scope.
                val module = it as Module
                // Building the definition object resolves nothing yet; its dependencies are looked
                // up only when the container creates the coordinator.
                val value = AnalyticsCoordinatorDefinition(
                )
                val factory = SingleInstanceFactory(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = DefaultAnalyticsCoordinator::class,
                        definition = value,
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList(),
                    ),
                )
                // Indexing by primary type makes the singleton resolvable by
                // DefaultAnalyticsCoordinator::class; with secondaryTypes empty it is found under
                // no other type.
                module.indexPrimaryType(factory)
                // The flag is read once and reused for both registrations, so both singletons are
                // created eagerly at start, or both lazily.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val errorHandlerDefinition =
                    ErrorHandlerDefinition(
                    )
                // The definition builds a DefaultErrorHandler, but it is indexed under
                // ErrorHandler::class, so callers must ask for ErrorHandler.
                val errorHandlerFactory = SingleInstanceFactory(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = ErrorHandler::class,
                        definition = errorHandlerDefinition,
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList(),
                    ),
                )
                module.indexPrimaryType(errorHandlerFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(errorHandlerFactory)
                }
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = it as (String) -> Unit
                // Calls emit once per name, nine times in this fixed order.
                emit("Action")
                emit("OfferAction")
                emit("ProductAction")
                emit("Remove")
                emit("Reorder")
                emit("SetCompletion")
                emit("UpdateQuantity")
                emit("UpdateTitle")
                emit("WriteInAction")
                Unit
            }

            2 -> {
                it as String
                Unit
            }

            3 -> {
                it as String
                Unit
            }

            4 -> {
                it as String
                Unit
            }

            else -> (it as DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState).copy(isSettingUpAnonymous = false)
        }
    }
}
