/*
 * The screen's only user action is a settings row clicked, identified by id.
 */
package com.caltano.platform.feature.identity.presentation.appsettings

import com.caltano.platform.framework.mvi.Intent

sealed interface AppSettingsIntent : Intent {
    data class ItemClicked(val id: String): AppSettingsIntent
}
