/*
 * Navigates to a route, but logs and swallows any exception from navigate, such as one for an
 * unknown route, instead of letting it reach the caller.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.caltano.platform.util.logger

internal fun NavController.navigateSafe(
    route: String,
    navOptions: NavOptions? = null,
) {
    try {
        navigate(route = route, navOptions = navOptions)
    } catch (e: Exception) {
        logger.e("Invalid navigation route $route", e)
    }
}
