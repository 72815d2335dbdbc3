// Stand-in for Airship's in-app messaging (com.urbanairship.android:urbanairship-automation): it
// shows no in-app messages.
package com.urbanairship.iam

import com.urbanairship.app.ActivityMonitor
import com.urbanairship.webkit.AirshipWebViewClient
import java.util.concurrent.TimeUnit

class InAppActivityMonitor(@JvmField val a: ActivityMonitor)

class InAppMessageWebViewClient(val message: Any?) : AirshipWebViewClient()

class InAppMessageManager {
    fun setDisplayInterval(unit: TimeUnit) = Unit
}
