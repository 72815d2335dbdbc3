/*
 * Analytics events with no attributes, each a single object holding only its event name; with an
 * empty parameter map their attrs are empty and their type stays Analytics.
 */
package com.caltano.platform.framework.log

object FirstOpen : AnalyticsEvent("first_open", emptyMap())

object AppUpdate : AnalyticsEvent("app_update", emptyMap())

object BraleVoTap : AnalyticsEvent("brale_vo_tap", emptyMap())

object StoreDirectionsTap : AnalyticsEvent("store_directions_tap", emptyMap())

object LocationPermissionsPopupView : AnalyticsEvent("location_permissions_popup_view", emptyMap())

object LocationSettingsPopupView : AnalyticsEvent("location_settings_popup_view", emptyMap())

object PointHistoryView : AnalyticsEvent("point_history_view", emptyMap())

object PointExpirationView : AnalyticsEvent("point_expiration_view", emptyMap())
