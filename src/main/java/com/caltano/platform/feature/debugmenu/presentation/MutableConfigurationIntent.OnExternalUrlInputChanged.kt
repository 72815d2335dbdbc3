package com.caltano.platform.feature.debugmenu.presentation

/**
 * Carries the typed text for the external URL config named by key.
 */
public data class OnExternalUrlInputChanged(
  val key: String,
  val value: String,
) : MutableConfigurationIntent()
