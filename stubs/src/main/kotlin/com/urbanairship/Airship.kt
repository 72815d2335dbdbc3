// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core), which no registry
// here serves. It talks to no server and reports nothing: push, channel and contact state live in
// memory only.
package com.urbanairship

import android.app.Application
import android.content.pm.PackageInfo
import android.util.Log
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.permission.PermissionsManager
import com.urbanairship.push.PushManager

/** The stand-in connects nowhere, so the options are not kept. */
class AirshipConfigOptions private constructor() {
    class Builder {
        fun setAppKey(appKey: String?) = this

        fun setAppSecret(appSecret: String?) = this

        fun setSite(site: String) = this

        fun setInProduction(inProduction: Boolean) = this

        fun build() = AirshipConfigOptions()
    }
}

class UAirship private constructor(application: Application) {
    /** An internal component the app's code reads by its obfuscated name; the stand-in keeps none. */
    @JvmField
    var d: Any? = null

    val pushManager = PushManager()
    val permissionsManager = PermissionsManager(application)
    val channel = AirshipChannel()
    val contact = Contact()
    private val components: Map<Class<*>, Any> = mapOf(InAppAutomation::class.java to InAppAutomation())

    fun <T : Any> requireComponent(clazz: Class<T>): T =
        clazz.cast(components[clazz] ?: throw IllegalArgumentException("Unable to find component $clazz"))

    companion object {
        /** Read by the app's code by its obfuscated name; nothing here sets it. */
        @JvmField
        var u: Any? = null

        @Volatile
        private var instance: UAirship? = null

        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions) {
            synchronized(this) {
                if (instance == null) instance = UAirship(application)
            }
        }

        /** The instance takeOff made. */
        @JvmStatic
        fun shared(): UAirship = instance ?: throw IllegalStateException("Take off must be called before shared()")

        @JvmStatic
        fun getPackageInfo(): PackageInfo? = instance?.let {
            val context = it.permissionsManager.a
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        }
    }
}

class PendingResult<T> {
    @Volatile
    private var result: T? = null

    fun setResult(result: T?) {
        this.result = result
    }

    fun get(): T? = result
}

fun interface Predicate<T> {
    fun apply(value: T): Boolean
}

fun interface Provider<T> {
    fun get(): T
}

fun interface ResultCallback<T> {
    fun onResult(result: T?)
}

/** Every feature is on; nothing is reported either way. */
class PrivacyManager {
    val isAnyFeatureEnabled: Boolean get() = true

    fun isEnabled(feature: Int): Boolean = true

    fun interface Listener {
        fun onEnabledFeaturesChanged()
    }
}

/** Writes to logcat only. */
object UALog {
    private const val TAG = "Airship"

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, message.format(*args))
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String, vararg args: Any?) {
        Log.e(TAG, message.format(*args), throwable)
    }

    @JvmStatic
    fun v(throwable: Throwable) {
        Log.v(TAG, throwable.toString(), throwable)
    }
}
