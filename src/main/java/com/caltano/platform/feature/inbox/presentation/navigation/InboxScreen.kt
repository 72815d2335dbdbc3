package com.caltano.platform.feature.inbox.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The list of screens available from this module's views.
 */
internal sealed class InboxScreen : NavigationScreen {

    /**
     * Each screen must supply the ScreenName it reports.
     */
    abstract override val screenName: ScreenName

    /** The message list. */
    internal data object Messages : InboxScreen() {
        override val screenName: ScreenName = ScreenName.PushNotificationInbox
    }

    /**
     * Message details screen for displaying message content.
     */
    internal data class MessageDetails(
        val messageId: String,
    ) : InboxScreen() {

        /**
         * The same name is reported for every messageId.
         */
        override val screenName: ScreenName = ScreenName.PushNotificationInboxDetails
    }
}
