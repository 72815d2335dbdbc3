package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Equality compares only type; the screen name is constant, so the hand-written hash still agrees
 * with equals.
 */
data class SystemScreen(val type: SystemScreenType) : NavigationScreen {
    override val screenName: ScreenName
        get() = ScreenName.SystemScreen

    // The fixed screen name is still part of the hash and the string form.
    override fun hashCode(): Int = type.hashCode() * 31 + screenName.hashCode()

    override fun toString(): String = "SystemScreen(type=$type, screenName=$screenName)"
}
