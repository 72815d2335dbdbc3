/*
 * Builds the links and association-file URLs shown for one screen route under one of three link
 * types. `url` fills the route's {name} placeholders from `pathArguments`, then adds the scheme
 * and host that the `LinkType` case picks. `baseUrl` gives that prefix with no path, and the two
 * file URLs point at well-known files on the same host.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * `pathArguments` defaults to every placeholder of `screenRoute` mapped to an empty string, so
 * `url` drops the placeholders unless real values are passed.
 */
@Serializable
data class TordaTecSettingsState(
    val linkType: LinkType,
    val screenRoute: ScreenRoute,
    val pathArguments: Map<String, String> = screenRoute.pathArguments(),
    @Polymorphic val encodeUrl: (String) -> String = { it },
    val generatedLink: String,
    val fileContent: String = "No content",
) {

    val url: String
        get() {
            var plainLink = screenRoute.value

            // Each {key} is replaced wherever it appears, so route "product/{id}" with id=42
            // becomes "product/42". A placeholder without an entry stays as literal text.
            pathArguments.forEach { (key, value) ->
                plainLink = plainLink.replace("{$key}", value)
            }

            return when (linkType) {
                is LinkType.DeepLink -> {
                    "retail${linkType.appShortName}shop://$plainLink"
                }

                is LinkType.AppLink -> {
                    "https://retail${linkType.appShortName}shop.go.applinks.example/$plainLink"
                }

                is LinkType.OneLink -> {
                    val appname = linkType.appShortName
                    // Only `OneLink` passes the path, with a leading slash added, through
                    // `encodeUrl`. The default returns it unchanged.
                    val encodedLink = encodeUrl("/$plainLink")

                    // A non-blank environment gives the host appname-environment.onelink.me;
                    // otherwise the host is appname followed by "shop". `baseUrl` and both file
                    // URLs follow the same rule.
                    if (linkType.environment.isNotBlank()) {
                        "https://$appname-${linkType.environment}.onelink.me/${linkType.templateId}?deep_link_value=$encodedLink"
                    } else {
                        "https://${appname}shop.onelink.me/${linkType.templateId}?deep_link_value=$encodedLink"
                    }
                }
            }
        }

    // Matches `url` with the path left off; for `OneLink` the encoded path would follow
    // deep_link_value=.
    val baseUrl: String
        get() = when (linkType) {
            is LinkType.DeepLink -> {
                "retail${linkType.appShortName}shop://"
            }

            is LinkType.AppLink -> {
                "https://retail${linkType.appShortName}shop.go.applinks.example/"
            }

            is LinkType.OneLink -> {
                val appName = linkType.appShortName

                if (linkType.environment.isNotBlank()) {
                    "https://$appName-${linkType.environment}.onelink.me/${linkType.templateId}?deep_link_value="
                } else {
                    "https://${appName}shop.onelink.me/${linkType.templateId}?deep_link_value="
                }
            }
        }

    // `DeepLink` yields an empty string, since its custom scheme has no https host to serve the
    // file from.
    val universalLinkFileUrl: String
        get() = when (linkType) {
            is LinkType.DeepLink -> {
                ""
            }

            is LinkType.AppLink -> {
                "https://retail${linkType.appShortName}shop.go.applinks.example/$IOS_APPLE_APP_ASSOCITATION_FILE"
            }

            is LinkType.OneLink -> {
                val appName = linkType.appShortName

                if (linkType.environment.isNotBlank()) {
                    "https://$appName-${linkType.environment}.onelink.me/$IOS_APPLE_APP_ASSOCITATION_FILE"
                } else {
                    "https://${appName}shop.onelink.me/$IOS_APPLE_APP_ASSOCITATION_FILE"
                }
            }
        }

    val appLinkFileUrl: String
        get() = when (linkType) {
            is LinkType.DeepLink -> {
                ""
            }

            is LinkType.AppLink -> {
                "https://retail${linkType.appShortName}shop.go.applinks.example/$ANDROID_ASSETLINKS_JSON"
            }

            is LinkType.OneLink -> {
                val appName = linkType.appShortName

                if (linkType.environment.isNotBlank()) {
                    "https://$appName-${linkType.environment}.onelink.me/$ANDROID_ASSETLINKS_JSON"
                } else {
                    "https://${appName}shop.onelink.me/$ANDROID_ASSETLINKS_JSON"
                }
            }
        }

    companion object {
        private const val IOS_APPLE_APP_ASSOCITATION_FILE = ".well-known/apple-app-site-association"
        private const val ANDROID_ASSETLINKS_JSON = ".well-known/assetlinks.json"

        // encodeUrl's default (the identity), under the names the decompiled callers use.
        fun identityDefault(value: String): String = value
        fun identitySupport(value: String): String = value
        fun identityInit(value: String): String = value
    }
}

// Collects the {placeholder} names of the route, each mapped to an empty value.
fun ScreenRoute.pathArguments(): LinkedHashMap<String, String> {
    // For "a/{id}/b/{slug}", splitting on "{" and dropping the text before the first brace leaves
    // "id}/b/" and "slug}". Cutting each at "}" gives id and slug. A "{}" gives an empty name,
    // which is dropped, and a repeated name collapses into one key, while the linked map keeps
    // route order.
    return value
        .split("{")
        .drop(1)
        .map {
            it.split("}").firstOrNull()
        }
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .associateWithTo(linkedMapOf()) { "" }
}
