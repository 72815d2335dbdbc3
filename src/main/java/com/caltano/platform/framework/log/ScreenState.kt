/*
 * Immutable snapshot of the current screen, its string attributes, and the previous screen.
 */
package com.caltano.platform.framework.log

public data class ScreenState(
    val currentScreen: ScreenName?,
    val currentScreenAttributes: kotlin.collections.Map<String, String>,
    val previousScreen: ScreenName?
)
