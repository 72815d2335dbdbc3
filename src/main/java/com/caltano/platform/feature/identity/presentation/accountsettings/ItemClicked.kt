package com.caltano.platform.feature.identity.presentation.accountsettings

/**
 * Intent naming the tapped row only by its label string.
 */
data class ItemClicked(val itemLabel: String) : AccountSettingsIntent()
