/*
 * Declares the events the account settings screen sends to its router: objects for fixed
 * destinations and actions, and data classes for destinations that need a URL, title or logging
 * details.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * What the account settings hub asks its router to do.
 */
sealed class AccountSettingsExternalEvent : ExternalEvent {
    data object DidSignOut : AccountSettingsExternalEvent()

    data object DidClickTopBar : AccountSettingsExternalEvent()

    data object DidClickSavedAddresses : AccountSettingsExternalEvent()

    data object ShowLoginScreen : AccountSettingsExternalEvent()

    data object ShowAppSettingsScreen : AccountSettingsExternalEvent()

    data object ShowNotificationSettingsScreen : AccountSettingsExternalEvent()

    data object ShowCashbackEmailScreen : AccountSettingsExternalEvent()

    data object ShowCashOutMethodsScreen : AccountSettingsExternalEvent()

    data object ShowProfileUpdateScreen : AccountSettingsExternalEvent()

    data object ShowAccountDeletionScreen : AccountSettingsExternalEvent()

    data object ShowStoreLocator : AccountSettingsExternalEvent()

    /**
     * Carries the contact URL the feedback screen is opened with.
     */
    data class ShowFeedbackScreen(val contactUrl: String) : AccountSettingsExternalEvent()

    /**
     * Unlike ShowUrl, also gives the page a title and the web view header type to show it with.
     */
    data class ShowInternalUrl(
        val title: String,
        val url: String,
        val webViewHeaderType: WebViewHeaderType,
    ) : AccountSettingsExternalEvent()

    data class ShowUrl(val url: String) : AccountSettingsExternalEvent()

    /**
     * Carries a telemetry action attempt and a screen name for the router, besides the title and
     * URL.
     */
    data class ShowUrlCartFullScreen(
        val title: String,
        val url: String,
        val telemetryActionAttempt: String,
        val screenName: ScreenName,
    ) : AccountSettingsExternalEvent()
}
