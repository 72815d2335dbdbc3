package app.koin.definitions

import androidx.compose.runtime.MutableState
import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Kind 0 resolves a router from the [Scope] held in [target]; any other kind clears the
 * [MutableState] held in [target].
 */
class StartRouterSupplier(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Generics are erased, so only the MutableState type is checked at runtime, not its value
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // For kind 0 target must be a Scope, otherwise this cast throws.
            0 -> return (target as Scope).get<BaseNavigationRouter>(couponsNavigationRouterQualifier)
            else -> {
                (target as MutableState<Any?>).value = null
                // Returns Unit, so callers always get a non-null result.
                return Unit
            }
        }
    }
}
