/*
 * Holds a page title and its ordered content list, with equality that compares content element by
 * element through each content's equals, then the title, and a hash built from both in the same
 * order.
 */
package com.caltano.platform.feature.core.brandlandingpage.model

/**
 * The title and content of a brand landing page
 */
class BriveTecPageDetails(
    val title: String,
    val content: ArrayList<BriveTecPageContent>
) {
    override fun toString(): String {
        return "BriveTecPageDetails(content=$content, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BriveTecPageDetails

        if (content != other.content) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
