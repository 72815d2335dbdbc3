/*
 * Deferred accessor that, on every call, fetches the BaseNavigationRouter bound under the ads
 * navigation router qualifier from the scope it captured.
 */
package app.ads.di

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class InterstitialAdNavigationRouterProvider(private val scope: Scope): () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter =
        scope.get<BaseNavigationRouter>(qualifier = adsNavigationRouterQualifier)
}
