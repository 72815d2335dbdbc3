/*
 * Serializable holder of landing page IDs, with an optional display intent and title that default
 * to null.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class InteractiveContent(
    val landingPageIds: List<String>,
    val displayIntent: RetailerDisplayIntent? = null,
    val title: String? = null,
) {

    /**
     * Builds the same text as a generated data-class toString, listing the three properties in
     * declaration order, for example InteractiveContent(landingPageIds=[a], displayIntent=null,
     * title=null).
     */
    override fun toString(): String =
        "InteractiveContent(" +
                "landingPageIds=" + landingPageIds +
                ", displayIntent=" + displayIntent +
                ", title=" + title +
                ")"

}
