/*
 * Configures a Boolean navigation argument whose default is the event's forceCreateAccount flag.
 */
package app.identity.intents

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.identity.presentation.navigation.OIDCAuthStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent

class OidcAuthArgumentLambda(
    private val event: ExternalEvent,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val args = p1 as NavArgumentBuilder
        args.type = NavType.BoolType

        // The safe cast means any event that is not an OIDCAuthStartEvent yields false instead of
        // throwing.
        val isForceCreateAccount = (event as? OIDCAuthStartEvent)?.forceCreateAccount ?: false
        args.defaultValue = isForceCreateAccount
        return Unit
    }
}
