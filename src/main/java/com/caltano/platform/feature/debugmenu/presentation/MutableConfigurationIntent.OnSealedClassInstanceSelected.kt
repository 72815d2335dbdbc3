package com.caltano.platform.feature.debugmenu.presentation

/**
 * The instance is passed as a String, not as the sealed-class object.
 */
public data class OnSealedClassInstanceSelected(
  public val instance: String,
) : MutableConfigurationIntent()
