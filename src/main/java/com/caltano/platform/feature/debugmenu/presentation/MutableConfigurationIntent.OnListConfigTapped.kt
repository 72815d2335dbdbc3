package com.caltano.platform.feature.debugmenu.presentation

/**
 * A tap on a list config row, identified by its config key.
 */
public data class OnListConfigTapped(public val key: String) : MutableConfigurationIntent()
