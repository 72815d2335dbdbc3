// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): push. Nothing is
// registered anywhere; the notification opt-in lives in memory. A push given to it is shown as the
// SDK shows one: a notification with the push's alert, whose tap opens the push's deep link (or the
// app) in the app's own activity.
package com.urbanairship.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.urbanairship.UAirship
import org.json.JSONObject

class PushMessage(val data: Map<String, String>) {
    val alert: String? get() = data["com.urbanairship.push.ALERT"]
    val title: String? get() = data["com.urbanairship.title"]

    /** The deep link action's link ("^d" or "deep_link_action" in the push's actions). */
    val deepLink: String?
        get() = data["com.urbanairship.actions"]?.let { runCatching { JSONObject(it) }.getOrNull() }
            ?.let { it.optString("^d").ifEmpty { it.optString("deep_link_action") } }?.ifEmpty { null }
}

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}

object PushProviderBridge {
    @JvmStatic
    fun requestRegistrationUpdate(context: Context, token: String?) = Unit

    class ProcessPushRequest(val message: PushMessage) {
        /** Posts the push's notification when it has an alert and the user's notifications are on. */
        fun executeSync(context: Context) {
            val alert = message.alert ?: return
            if (!UAirship.shared().pushManager.isUserNotificationsEnabled) return
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
            val open = message.deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val id = nextId++
            val notification = Notification.Builder(context, CHANNEL)
                .setContentTitle(message.title)
                .setContentText(alert)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .build()
            manager.notify(id, notification)
        }
    }

    private const val CHANNEL = "com.urbanairship.default"
    private var nextId = 1000
}
