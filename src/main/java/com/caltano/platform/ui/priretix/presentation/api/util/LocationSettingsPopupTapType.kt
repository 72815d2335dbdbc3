package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.framework.log.LocationSettingsPopupTap
import com.caltano.platform.framework.log.TelemetryLogger

/** The two buttons of the location settings dialog; [value] is the tap type logged. */
enum class LocationSettingsPopupTapType(val value: String) {
    GoToSettings("GoToSettings"),
    Dismiss("Dismiss"),
}

fun TelemetryLogger.logLocationSettingsPopupTapEvent(type: LocationSettingsPopupTapType) {
    logEvent(LocationSettingsPopupTap(type.value))
}
