package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens the cart context pushes. The cart screen reports no screen name of its own.
 */
sealed class CartScreen : NavigationScreen {
    override val screenName: ScreenName?
        get() = null

    data object Cart : CartScreen()
}
