/*
 * Holds two small function objects. One looks up the sign-up navigation router from a Koin scope
 * on each call. The other sends a shop-click intent to the home page view model when a tile URL is
 * configured.
 */
package app.di.modules

import com.caltano.platform.di.signUpNavigationRouterQualifier
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageIntent
import org.koin.core.scope.Scope

/**
 * Lookup happens on every invoke, not at construction, so the router reflects the scope at call
 * time.
 */
class SignUpNavigationRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter =
        scope.get<BaseNavigationRouter>(qualifier = signUpNavigationRouterQualifier)
}

// Opens the shop tile when the home page configuration provides its URL.
internal class HomeShopClickAction(private val viewModel: DefaultHomePageViewModel) : () -> Unit {
    override fun invoke() {
        // Like the details definitions, this casts the provider to AppConfigurationProviderImpl
        // and throws if another implementation is supplied.
        val shopKeyTileUrl = (viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).homePageConfiguration.shopKeyTileUrl
        // A null tile URL means the click is ignored and no intent is sent.
        if (shopKeyTileUrl != null) viewModel.onIntent(HomePageIntent.OnShopClick(shopKeyTileUrl))
    }
}
