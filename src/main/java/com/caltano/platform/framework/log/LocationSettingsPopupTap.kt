/*
 * Builds a location_settings_popup_tap event whose only parameter is tapType.
 */
package com.caltano.platform.framework.log

public data class LocationSettingsPopupTap(public val tapType: String) :
    AnalyticsEvent("location_settings_popup_tap", LinkedHashMap<String, String?>().apply { this["tapType"] = tapType })
