/*
 * Picks one of two unrelated jobs by kind. Kind 0 treats its argument as a Koin module and
 * registers an eagerly created navigation context config singleton. Any other kind treats its
 * argument as a loyalty id model state and returns a copy of it.
 */
package app.koin3

import com.caltano.platform.compose.order.koin.OrderNavigationContextFactory
import com.caltano.platform.compose.order.navigation.OrderNavigationContextConfig
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class KoinModuleOrStateReducer(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // An argument whose type does not match the kind fails this cast with a
            // ClassCastException.
            val module = p1 as Module
            module.single<OrderNavigationContextConfig>(
                createdAtStart = true,
                definition = OrderNavigationContextFactory(navigationContextConfigsQualifier) as Definition<OrderNavigationContextConfig>,
            )
            Unit
        }

        else -> {
            val state = p1 as LinkLoyaltyIdModelState
            state.copy()
        }
    }
}
