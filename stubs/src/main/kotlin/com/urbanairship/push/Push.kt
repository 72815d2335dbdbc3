// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): push. Nothing is
// registered or shown; the notification opt-in lives in memory.
package com.urbanairship.push

import android.content.Context

class PushMessage(val data: Map<String, String>)

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}

object PushProviderBridge {
    @JvmStatic
    fun requestRegistrationUpdate(context: Context, token: String?) = Unit

    class ProcessPushRequest(val message: PushMessage) {
        fun executeSync(context: Context) = Unit
    }
}
