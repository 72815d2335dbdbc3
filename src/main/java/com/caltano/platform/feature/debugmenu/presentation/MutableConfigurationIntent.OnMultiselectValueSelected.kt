package com.caltano.platform.feature.debugmenu.presentation

/**
 * Kept apart from OnValueSelected so a multiselect pick stays distinguishable.
 */
public data class OnMultiselectValueSelected(public val value: Any) : MutableConfigurationIntent()
