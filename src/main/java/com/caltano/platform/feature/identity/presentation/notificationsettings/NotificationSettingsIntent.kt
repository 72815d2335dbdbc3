package com.caltano.platform.feature.identity.presentation.notificationsettings

import com.caltano.platform.framework.mvi.Intent

/** What the notification settings screen asks its view model to do. */
sealed interface NotificationSettingsIntent : Intent {
    public data class OnItemClicked(
            val enabled: Boolean
        ) : NotificationSettingsIntent {
        // The item id is always "enable-push-notification"; it is part of the text and hash but not stored.
        override fun toString(): String = "OnItemClicked(id=enable-push-notification, enabled=$enabled)"

        /**
         * The generated equals compares only enabled, so equal intents still get equal hashes.
         */
        override fun hashCode(): Int = -1728259188 + enabled.hashCode()
    }
}
