/*
 * Builds a location_permissions_popup_tap event whose only parameter is tapType.
 */
package com.caltano.platform.framework.log

public data class LocationPermissionsPopupTap(public val tapType: String) :
    AnalyticsEvent("location_permissions_popup_tap", LinkedHashMap<String, String?>().apply { this["tapType"] = tapType })
