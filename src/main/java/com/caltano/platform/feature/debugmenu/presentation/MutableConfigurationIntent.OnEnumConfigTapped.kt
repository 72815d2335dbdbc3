package com.caltano.platform.feature.debugmenu.presentation

/**
 * Data class, so two taps on the same key compare equal as intents.
 */
public data class OnEnumConfigTapped(
  val key: String,
) : MutableConfigurationIntent()
