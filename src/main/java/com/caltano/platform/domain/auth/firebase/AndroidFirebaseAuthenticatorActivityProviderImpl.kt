/*
 * Keeps a reference to the started activity whose class is exactly expectedActivityClass, fed by
 * application activity lifecycle callbacks. currentActivity is set on start and cleared on stop,
 * and the other callbacks do nothing. expectedActivityClass must be assigned before the first
 * start or stop callback, or the lateinit read throws.
 */
package com.caltano.platform.domain.auth.firebase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

@SuppressLint("StaticFieldLeak")
object AndroidFirebaseAuthenticatorActivityProviderImpl : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    lateinit var expectedActivityClass: Class<Activity>

    var registered = false
        private set

    override fun onActivityStarted(activity: Activity) {
        // Uses exact class equality, so subclasses never match.
        if (activity::class.java == expectedActivityClass) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity::class.java == expectedActivityClass) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
