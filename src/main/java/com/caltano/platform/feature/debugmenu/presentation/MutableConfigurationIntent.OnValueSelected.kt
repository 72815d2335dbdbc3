package com.caltano.platform.feature.debugmenu.presentation

/**
 * The value is typed Any and has no key naming a target config.
 */
public data class OnValueSelected(public val value: Any) : MutableConfigurationIntent()
