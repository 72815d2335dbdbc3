package com.caltano.platform.feature.debugmenu.presentation

/**
 * Kept apart from OnListConfigTapped; this key names a list-of-enums config.
 */
public data class OnListOfEnumsConfigTapped(public val key: String) : MutableConfigurationIntent()
