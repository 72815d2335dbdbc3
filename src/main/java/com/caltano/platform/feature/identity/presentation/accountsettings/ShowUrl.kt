package com.caltano.platform.feature.identity.presentation.accountsettings

/**
 * Event carrying only a URL, with no title or header settings.
 */
data class ShowUrl(val url: String) : AccountSettingsExternalEvent()
