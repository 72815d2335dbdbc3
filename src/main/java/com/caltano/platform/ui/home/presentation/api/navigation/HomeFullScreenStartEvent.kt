/*
 * Carries a title, a URL and an optional web view header type as an external event, compared by
 * value over all three fields.
 */
package com.caltano.platform.ui.home.presentation.api.navigation

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.mvi.ExternalEvent

public class HomeFullScreenStartEvent(
    public val title: String,
    public val url: String,
    public val headerType: WebViewHeaderType?,
) : ExternalEvent {
    /**
     * Combines the fields with the usual 31 multiplier, and a null headerType adds 0, which
     * matches equals treating two null header types as equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (headerType?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeFullScreenStartEvent) return false

        if (title != other.title) return false
        if (url != other.url) return false
        if (headerType != other.headerType) return false

        return true
    }

    override fun toString(): String = "HomeFullScreenStartEvent(" +
        "title=$title, " +
        "url=$url, " +
        "headerType=$headerType" +
        ")"
}
