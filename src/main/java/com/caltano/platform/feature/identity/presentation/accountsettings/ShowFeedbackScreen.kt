package com.caltano.platform.feature.identity.presentation.accountsettings

/**
 * Event asking the host to show feedback for contactUrl.
 */
data class ShowFeedbackScreen(val contactUrl: String) : AccountSettingsExternalEvent()
