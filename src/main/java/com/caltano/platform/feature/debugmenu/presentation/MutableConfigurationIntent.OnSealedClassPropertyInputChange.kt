package com.caltano.platform.feature.debugmenu.presentation

/**
 * Same shape as OnInputChange, but a separate type for sealed-class properties.
 */
public data class OnSealedClassPropertyInputChange(
  val key: String,
  val value: Any,
) : MutableConfigurationIntent()
