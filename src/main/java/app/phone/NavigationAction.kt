/*
 * Runs one of two deferred actions chosen by kind and returns that action's result, so callers can
 * treat it as a plain no-argument function.
 */
package app.phone

import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType
import org.koin.core.scope.Scope

internal class NavigationAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    /**
     * Kind 0 returns Unit. A target that does not match its kind fails the cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as (SsoScreenType.CustomOIDCSignIn) -> Unit)(SsoScreenType.CustomOIDCSignIn)
        else -> (target as Scope).get<BaseNavigationRouter>(qualifier = challengesNavigationRouterQualifier)
    }
}
