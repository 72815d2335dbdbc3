package com.caltano.platform.feature.debugmenu.presentation

/**
 * A tap on an external URL row, identified only by its config key.
 */
public data class OnExternalUrlConfigTapped(
  val key: String,
) : MutableConfigurationIntent()
