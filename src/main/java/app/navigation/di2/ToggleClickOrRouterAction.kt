/*
 * Runs an action chosen by kind on an untyped subject. Kind 0 clicks a toggle tile and returns
 * Unit. Other kinds resolve the coupons-qualified BaseNavigationRouter from a Koin scope.
 */
package app.navigation.di2

import com.caltano.platform.di.couponsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState
import org.koin.core.scope.Scope

public class ToggleClickOrRouterAction(
    private val subject: Any,
    private val kind: Int,
) : Function0<Any?> {
    // kind 0 clicks a toggle tile, any other kind resolves the navigation router from a scope
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val it = subject as SwiftlyToggleTileViewState
            it.onClick()
            Unit
        }
        else -> {
            val it = subject as Scope
            // The lookup passes no parameters, and Koin throws if the scope has no matching
            // definition.
            it.get<BaseNavigationRouter>(BaseNavigationRouter::class, couponsNavigationRouterQualifier, null)
        }
    }
}
