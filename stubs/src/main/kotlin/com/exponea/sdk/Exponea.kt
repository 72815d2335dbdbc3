// Stand-in for the Exponea / Bloomreach SDK (com.exponea.sdk:sdk), which no registry here serves.
// It reports nothing anywhere and shows no notifications.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.MessageItem
import com.exponea.sdk.models.PropertiesList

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

    /** The identified customer; null while anonymous. */
    var customerIds: CustomerIds? = null
        private set

    /** The app inbox: holds the messages a test gives. */
    val appInbox: MutableList<MessageItem> = mutableListOf()

    @JvmStatic
    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
    }

    @JvmStatic
    fun anonymize() {
        customerIds = null
    }

    @JvmStatic
    fun fetchAppInbox(callback: (Result<List<MessageItem>?>) -> Unit) = callback(Result.success(appInbox.toList()))

    @JvmStatic
    fun markAppInboxAsRead(message: MessageItem, callback: ((Boolean) -> Unit)?) {
        val held = appInbox.firstOrNull { it.id == message.id }
        held?.read = true
        callback?.invoke(held != null)
    }
}
