package app.inbox.di

import com.caltano.platform.compose.inbox.koin.IntoSetSingleLambda
import com.caltano.platform.compose.inbox.koin.inboxComposeQualifier
import com.caltano.platform.compose.inbox.navigation.InboxNavigationHandler
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import org.koin.core.module.Module

/** Registers the inbox navigation handler singleton into a Koin module; other cases do nothing. */
class InboxModuleDefiner(val caseId: Int) : (Any) -> Unit {
    /**
     * Only case 0 registers anything.
     */
    override fun invoke(arg: Any): Unit = when (caseId) {
        0 -> {
            val module = arg as Module
            // Root-scoped singleton bound to InboxNavigationHandler under the inbox compose
            // qualifier; its definition also adds it to the navigation event handlers set. A
            // single holds one instance, so repeated resolution returns the same handler.
            module.single<InboxNavigationHandler>(inboxComposeQualifier, createdAtStart = true, definition = IntoSetSingleLambda(navigationEventHandlersQualifier))
            Unit
        }

        else -> Unit
    }
}
