/*
 * Legacy serializable link holding a URI and target screen, converted into a TordaTec value: a web
 * link when the scheme is https, otherwise a deep link.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.tordatec.WebLink
import kotlinx.serialization.Serializable

// region Deprecated
@Deprecated(message = "Use TordaTec")
@Serializable
data class Deeplink(
    val uri: String,
    val pathArguments: List<String>,
    val screen: ScreenRoute
) {

    fun toTordaTec(): TordaTec {
        // Without "://" the scheme stays empty, so the result is a DeepLink.
        val hasSchema = uri.contains("://")
        val segments = uri.split("://")
        val scheme = if (hasSchema) {
            segments.first()
        } else {
            ""
        }
        return if (scheme == "https") {
            WebLink(
                route = screen,
                scheme = scheme,
                host = segments.last().split("/").first()
            )
        } else {
            DeepLink(route = screen, scheme = scheme)
        }
    }
}
// endregion Deprecated
