// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): permissions. The
// stand-in asks the system for nothing: with no delegate a permission reads as not determined.
package com.urbanairship.permission

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import com.urbanairship.PendingResult
import java.util.concurrent.CopyOnWriteArrayList

enum class Permission { DISPLAY_NOTIFICATIONS }

enum class PermissionStatus { GRANTED, NOT_DETERMINED }

fun interface OnPermissionStatusChangedListener {
    fun onPermissionStatusChanged(permission: Permission, status: PermissionStatus)
}

interface PermissionDelegate {
    fun checkPermissionStatus(callback: Consumer<PermissionStatus>)

    fun requestPermission(context: Context, callback: Consumer<PermissionRequestResult>)
}

/** The status (a) after a request, and whether the system would not ask again. */
class PermissionRequestResult(@JvmField val a: PermissionStatus, val isSilentlyDenied: Boolean)

class PermissionsManager(@JvmField val a: Context) {
    /** The enablers, told of each permission granted. */
    @JvmField
    val c: MutableList<Consumer<in Permission>> = CopyOnWriteArrayList()

    @JvmField
    val e = Handler(Looper.getMainLooper())

    /** Requests and checks waiting for their delegate, by delegate. */
    @JvmField
    val g = HashMap<PermissionDelegate, PendingResult<PermissionRequestResult>>()

    @JvmField
    val h = HashMap<PermissionDelegate, PendingResult<PermissionStatus>>()

    fun checkPermissionStatus(permission: Permission, callback: Consumer<in PermissionStatus>) {
        callback.accept(PermissionStatus.NOT_DETERMINED)
    }

    fun addAirshipEnabler(enabler: Consumer<in Permission>) {
        c.add(enabler)
    }

    companion object {
        /** A delegate answered a request: its wait ends with that result. */
        @JvmStatic
        fun b(
            manager: PermissionsManager,
            permission: Permission,
            result: PendingResult<PermissionRequestResult>,
            delegate: PermissionDelegate,
            requestResult: PermissionRequestResult,
        ) {
            synchronized(manager.g) { manager.g.remove(delegate) }
            result.setResult(requestResult)
        }

        /** A delegate answered a check: its wait ends with that status. */
        @JvmStatic
        fun c(
            manager: PermissionsManager,
            permission: Permission,
            result: PendingResult<PermissionStatus>,
            delegate: PermissionDelegate,
            status: PermissionStatus,
        ) {
            synchronized(manager.h) { manager.h.remove(delegate) }
            result.setResult(status)
        }
    }
}
