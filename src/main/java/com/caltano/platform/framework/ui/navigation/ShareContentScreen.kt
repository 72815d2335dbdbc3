package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Equality compares only content; the fixed title appears only in the hash and the string form.
 */
data class ShareContentScreen(val content: String) : NavigationScreen {
    override val screenName: ScreenName
        get() = ScreenName.Unknown

    // The fixed title and screen name are still part of the hash and the string form.
    override fun hashCode(): Int =
        ("Spry's share demo".hashCode() * 31 + content.hashCode()) * 31 + screenName.hashCode()

    override fun toString(): String =
        "ShareContentScreen(title=Spry's share demo, content=$content, screenName=$screenName)"
}
