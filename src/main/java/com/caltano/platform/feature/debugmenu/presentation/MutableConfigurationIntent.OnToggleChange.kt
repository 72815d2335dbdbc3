package com.caltano.platform.feature.debugmenu.presentation

/**
 * Carries the new checked state, so handlers set the value rather than flip it.
 */
public data class OnToggleChange(public val key: String, public val isChecked: Boolean) : MutableConfigurationIntent()
