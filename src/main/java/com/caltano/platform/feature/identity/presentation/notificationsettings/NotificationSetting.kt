package com.caltano.platform.feature.identity.presentation.notificationsettings

/**
 * Model for each item in the Notification Settings screen.
 *
 * @param id Unique identifier for the item
 * @param title Title of the item
 * @param description Description of the item
 * @param isEnabled Whether the item is enabled (toggle state)
 * @param onToggle Callback for when the toggle state changes
 */
public data class NotificationSetting(
    val id: String,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val onToggle: (Boolean) -> Unit
)
