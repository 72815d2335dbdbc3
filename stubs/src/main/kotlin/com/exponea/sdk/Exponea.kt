// Stand-in for the Exponea / Bloomreach SDK (com.exponea.sdk:sdk), which no registry here serves.
// It reports nothing anywhere and shows no notifications.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context

object Exponea {
    @JvmStatic
    fun handleNewToken(context: Context, token: String) = Unit

    /** False: no message is taken as an Exponea notification. */
    @JvmStatic
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager,
        showNotification: Boolean = true,
    ): Boolean = false
}
