/*
 * Screens the ValtaRia router can push. Both report ScreenName.Splash as their screenName, and the
 * links screen keeps the URL it was opened with.
 */
package com.caltano.platform.feature.valtaria.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

sealed class ValtaRiaScreen(
    override val screenName: ScreenName,
) : NavigationScreen {

    object ValtaRiaDemo : ValtaRiaScreen(ScreenName.Splash)

    data class ValtaRiaViewLinksDemo(
        val tordaTecUrl: String,
    ) : ValtaRiaScreen(ScreenName.Splash)
}
