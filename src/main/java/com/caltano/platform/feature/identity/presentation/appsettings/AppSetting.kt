/*
 * One row on the app settings screen: its id, visible texts and click handler.
 */
package com.caltano.platform.feature.identity.presentation.appsettings

import identity.settings.SettingsItemClickHandler

data class AppSetting(
    val id: String,
    val label: String,
    val description: String,
    val onClick: SettingsItemClickHandler
)
