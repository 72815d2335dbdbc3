/*
 * Defines the screens the account settings router can push, each tied to the ScreenName it
 * reports.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.BaseUISheetScreen

/**
 * Sealed class representing different screens in the Account Settings navigation flow.
 */
internal sealed class AccountSettingsScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {

    object AccountSettings : AccountSettingsScreen(ScreenName.AccountAppSettings)

    /**
     * Being a data class, two ShowUrl instances with the same title, URL and header type compare
     * equal.
     */
    data class ShowUrl(
        val title: String,
        val url: String,
        val webViewHeaderType: WebViewHeaderType,
    ) : AccountSettingsScreen(ScreenName.AccountAppSettings)

    /**
     * AppSettings shares the AccountAppSettings screen name with AccountSettings and ShowUrl, so
     * those three cannot be told apart by name alone.
     */
    object AppSettings : AccountSettingsScreen(ScreenName.AccountAppSettings)

    object NotificationSettings : AccountSettingsScreen(ScreenName.NotificationsSettings)

    object UpdateShopperAccount : AccountSettingsScreen(ScreenName.AccountProfile)
}
