package com.caltano.platform.feature.inbox.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * The list of screens available from this module's views.
 */
internal sealed class InboxScreen {

    /**
     * Each screen must supply the ScreenName it reports.
     */
    abstract val screenName: ScreenName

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
