package app.inbox.di

import com.caltano.platform.compose.inbox.koin.IntoSetSingleInboxDefinition
import com.caltano.platform.compose.inbox.koin.inboxComposeQualifier
import com.caltano.platform.compose.inbox.navigation.InboxNavigationHandler
import com.caltano.platform.framework.compose.koin.frameworkComposeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import registration.ModuleRegistration

/** Registers the inbox navigation handler singleton into a Koin module; other cases do nothing. */
class InboxModuleDefiner(val caseId: Int) : (Any) -> Unit {
    /**
     * Only case 0 registers anything.
     */
    override fun invoke(arg: Any): Unit = when (caseId) {
        0 -> {
            val module = arg as Module
            val definitionFunction = IntoSetSingleInboxDefinition(frameworkComposeQualifier)
            // Root-scoped singleton bound to InboxNavigationHandler under the inbox compose
            // qualifier; the definition function gets the framework compose qualifier.
            val definition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                InboxNavigationHandler::class,
                inboxComposeQualifier,
                definitionFunction,
                Kind.Singleton,
                emptyList(),
            )
            // A SingleInstanceFactory holds one instance, so repeated resolution returns the same
            // handler.
            val factory = SingleInstanceFactory(definition)
            ModuleRegistration.register(module, factory, factory, module, "module")
            Unit
        }

        else -> Unit
    }
}
