package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.framework.log.ScreenName

/**
 * Besides the page, carries the telemetry action string and screen name for this open.
 */
data class ShowUrlCartFullScreen(
  val title: String,
  val url: String,
  val telemetryActionAttempt: String,
  val screenName: ScreenName,
) : AccountSettingsExternalEvent()
