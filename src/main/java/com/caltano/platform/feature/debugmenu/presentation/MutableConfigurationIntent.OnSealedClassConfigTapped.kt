package com.caltano.platform.feature.debugmenu.presentation

/**
 * A tap on a sealed-class config row, identified by its config key.
 */
public data class OnSealedClassConfigTapped(
  val key: String,
) : MutableConfigurationIntent()
