/*
 * Performs one of two jobs, chosen by selector. With 0 it marks a navigation argument as Boolean.
 * With any other value it registers a factory for UsersCurrentStoreViewModel in a Koin module.
 * Each branch casts p1, so a NavArgumentBuilder or Module that does not match the selector throws
 * ClassCastException.
 */
package app.identity.intents

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.currentstore.UsersCurrentStoreViewModelDefinition
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class CurrentStoreModuleLambda(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val args = p1 as NavArgumentBuilder
                // The obfuscated NavType.k, read as the eleventh type in NavType's companion: BoolType.
                args.type = NavType.BoolType
                Unit
            }

            else -> {
                val module = p1 as Module
                val definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = UsersCurrentStoreViewModel::class,
                    qualifier = null,
                    definition = UsersCurrentStoreViewModelDefinition(),
                    kind = Kind.Factory,
                    secondaryTypes = emptyList(),
                )
                // Kind.Factory in the root scope means each request for UsersCurrentStoreViewModel
                // builds a new instance through UsersCurrentStoreViewModelDefinition.
                // indexPrimaryType keys it under that class alone, since secondaryTypes is empty.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition))
                Unit
            }
        }
    }
}
