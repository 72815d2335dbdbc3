package com.caltano.platform.feature.debugmenu.presentation

/**
 * The value is typed Any, so handlers must check its runtime type before use.
 */
public data class OnInputChange(
  val key: String,
  val value: Any,
) : MutableConfigurationIntent()
