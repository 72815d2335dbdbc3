// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): app lifecycle
// listening, which the stand-in does not do (the app counts as in the background).
package com.urbanairship.app

interface ApplicationListener

class ActivityMonitor {
    val isAppForegrounded: Boolean get() = false

    fun removeApplicationListener(listener: ApplicationListener) = Unit
}
