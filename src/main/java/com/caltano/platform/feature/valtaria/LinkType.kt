/*
 * A serializable sealed set of link kinds, each naming an app by short name. Only OneLink also
 * carries a template id and an environment.
 */
package com.caltano.platform.feature.valtaria

import kotlinx.serialization.Serializable

@Serializable
sealed class LinkType(open val appShortName: String) {
    data class AppLink(override val appShortName: String) : LinkType(appShortName)
    data class DeepLink(override val appShortName: String) : LinkType(appShortName)
    data class OneLink(
        override val appShortName: String,
        val templateId: String,
        val environment: String,
    ) : LinkType(appShortName)
}
