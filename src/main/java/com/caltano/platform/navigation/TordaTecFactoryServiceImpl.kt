/*
 * Builds a link string for a screen route by choosing the first matching configured link and
 * filling in its {name} placeholders from the arguments map. createLegacyLink looks for an https
 * deeplink. createLink looks only at WebLink routing links, and when the one-link format is
 * enabled it wraps a non-https link in an https URL built from the configured base URL and
 * template id. Every path returns an empty string when no link matches or the matching link's uri
 * is null.
 */
package com.caltano.platform.navigation

import com.caltano.platform.framework.config.DeeplinkConfiguration
import com.caltano.platform.framework.config.TordaTecConfiguration
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.tordatec.WebLink
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService

class TordaTecFactoryServiceImpl : TordaTecFactoryService {

    /**
     * Each {key} in the uri is replaced by its value, one map entry at a time in iteration order.
     * For example, "item/{id}" with id=42 gives "item/42", and a placeholder with no matching
     * entry is left unchanged.
     */
    private fun injectArguments(uri: String, arguments: Map<String, String>): String {
        return arguments.entries.fold(uri) { uriVal, item ->
            uriVal.replace("{${item.key}}", item.value)
        }
    }

    @Deprecated("")
    override fun createLegacyLink(
        deeplinkConfiguration: DeeplinkConfiguration,
        screenRoute: ScreenRoute,
        arguments: Map<String, String>
    ): String {
        return deeplinkConfiguration.deeplinks.find { deeplink ->
            deeplink.screen == screenRoute && deeplink.uri?.startsWith("https") ?: false
        }?.uri?.let { injectArguments(it, arguments) } ?: ""
    }

    override fun createLink(
        tordaTecConfiguration: TordaTecConfiguration,
        screenRoute: ScreenRoute,
        arguments: Map<String, String>
    ): String {
        val appsFlyerTordaTecConfiguration = tordaTecConfiguration.appsFlyerTordaTecConfiguration
        // The base URL and template id form the host and path of the wrapped link, so both must be
        // non-empty along with the flag. Otherwise the plain https link is used.
        return if (tordaTecConfiguration.oneLinkFormatEnabled &&
            appsFlyerTordaTecConfiguration.appsFlyerBaseUrl.isNotEmpty() &&
            appsFlyerTordaTecConfiguration.appsFlyerTemplateId.isNotEmpty()
        ) {
            // Only links whose uri does not start with https qualify here, and that link becomes
            // the deep_link_value query parameter.
            tordaTecConfiguration.routingLinks.find { tordaTec ->
                tordaTec is WebLink &&
                    tordaTec.route == screenRoute &&
                    (tordaTec.uri?.startsWith("https") != true)
            }?.uri?.let { uri ->
                val injected = injectArguments(uri, arguments)
                "https://${appsFlyerTordaTecConfiguration.appsFlyerBaseUrl}/${appsFlyerTordaTecConfiguration.appsFlyerTemplateId}?deep_link_value=$injected"
            } ?: ""
        } else {
            tordaTecConfiguration.routingLinks.find { tordaTec ->
                tordaTec is WebLink &&
                    tordaTec.route == screenRoute &&
                    (tordaTec.uri?.startsWith("https") ?: false)
            }?.uri?.let { uri ->
                injectArguments(uri, arguments)
            } ?: ""
        }
    }
}
