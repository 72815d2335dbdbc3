/*
 * Wraps one of two actions that take no arguments, chosen by kind. Kind 0 taps the key tile's
 * second element when that element and its handler exist; any other kind resolves the rewards
 * navigation router from a scope.
 */
package app.ui

import com.caltano.platform.di.rewardsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState

import org.koin.core.scope.Scope

internal class KeyTileFunction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as SwiftlyKeyTileViewState).second?.onTap?.invoke()
            Unit
        }
        else -> (target as Scope).get<BaseNavigationRouter>(
            qualifier = rewardsNavigationRouterQualifier,
        )
    }
}
