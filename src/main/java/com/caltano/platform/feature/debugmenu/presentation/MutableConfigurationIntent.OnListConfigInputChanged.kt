package com.caltano.platform.feature.debugmenu.presentation

/**
 * Carries only the typed text; unlike the other list intents, it has no key.
 */
public data class OnListConfigInputChanged(
  public val value: String,
) : MutableConfigurationIntent()
