package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.tordatec.WebLink
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any of them still decodes; with empty lists,
 * routingLinks is an empty list.
 */
@Serializable
data class TordaTecConfiguration(
    val oneLinkFormatEnabled: Boolean = false,
    val hosts: List<String> = emptyList(),
    val deeplinkSchemes: List<String> = emptyList(),
    val logEvents: Boolean = false,
    val appsFlyerTordaTecConfiguration: AppsFlyerTordaTecConfiguration = AppsFlyerTordaTecConfiguration()
) {

    companion object {
        /**
         * Web links always use this scheme; deeplinkSchemes never applies to them.
         */
        private const val HTTPS_SCHEME = "https"

        fun default(): TordaTecConfiguration = TordaTecConfiguration()
    }

    // Deep links for every scheme, then https web links for every host, then one empty web link per host.
    val routingLinks: List<TordaTec>
        // Within each group, links follow ScreenRoute.entries order. Total is routes × (schemes +
        // 2 × hosts): 3 routes, 2 schemes, 1 host give 6 + 3 + 3 = 12.
        get() = ScreenRoute.entries.map { screenRoute ->
            deeplinkSchemes.map { scheme -> DeepLink(screenRoute, scheme) }
        }.flatten() +
                ScreenRoute.entries.map { screenRoute ->
                    hosts.map { host -> WebLink(screenRoute, HTTPS_SCHEME, host) }
                }.flatten() +
                ScreenRoute.entries.map { screenRoute ->
                    hosts.map { WebLink(screenRoute, "", "") }
                }.flatten()
}
