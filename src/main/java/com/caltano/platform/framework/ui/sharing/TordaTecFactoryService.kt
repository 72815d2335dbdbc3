package com.caltano.platform.framework.ui.sharing

import com.caltano.platform.framework.config.DeeplinkConfiguration
import com.caltano.platform.framework.config.TordaTecConfiguration
import com.caltano.platform.framework.config.tordatec.ScreenRoute

/**
 * Builds the links the app shares for a screen; "" when none can be built.
 */
interface TordaTecFactoryService {
    @Deprecated("")
    fun createLegacyLink(
        deeplinkConfiguration: DeeplinkConfiguration,
        screenRoute: ScreenRoute,
        arguments: Map<String, String>,
    ): String

    fun createLink(
        tordaTecConfiguration: TordaTecConfiguration,
        screenRoute: ScreenRoute,
        arguments: Map<String, String>,
    ): String
}
