/*
 * ValtaRia navigation events: open the demo screen, or open the routing links screen for a URL.
 */
package com.caltano.platform.feature.valtaria.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ValtaRiaNavigationEvent : ExternalEvent {

    object LoadValtaRiaScreen : ValtaRiaNavigationEvent()

    data class LoadViewRoutingLinksScreen(
        val tordaTecUrl: String,
    ) : ValtaRiaNavigationEvent()
}
