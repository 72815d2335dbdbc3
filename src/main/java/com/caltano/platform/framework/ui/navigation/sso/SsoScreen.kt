/*
 * Navigation screen holding an SsoScreenType and a ScreenName, which defaults to
 * ScreenName.Unknown when not given.
 */
package com.caltano.platform.framework.ui.navigation.sso

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

public data class SsoScreen(
    public val type: SsoScreenType,
    override val screenName: ScreenName = ScreenName.Unknown
) : NavigationScreen
