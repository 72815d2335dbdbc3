/*
 * Stand-in for moko-permissions' per-permission modules (permissions-camera, permissions-location,
 * permissions-notifications), which no registry here serves at the version of the core library
 * (0.20.1) that is served. Each permission is a Permission whose delegate names the Android
 * permissions to ask for; the core library's PermissionsController does the asking.
 */
@file:JvmName("MokoPermissions")

package dev.icerock.moko.permissions.modules

import android.Manifest
import android.content.Context
import android.os.Build
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

private class AndroidPermission(
    private val names: () -> List<String>,
    private val grantedWhenNoneNeeded: Boolean = false,
) : Permission, PermissionDelegate {
    override val delegate: PermissionDelegate get() = this

    override fun getPlatformPermission(): List<String> = names()

    override fun getPermissionStateOverride(applicationContext: Context): PermissionState? =
        if (grantedWhenNoneNeeded && names().isEmpty()) PermissionState.Granted else null
}

private val camera: Permission = AndroidPermission({ listOf(Manifest.permission.CAMERA) })
private val location: Permission = AndroidPermission({
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
})
private val coarseLocation: Permission = AndroidPermission({ listOf(Manifest.permission.ACCESS_COARSE_LOCATION) })

/** Notifications need asking for from Android 13 on; before that they are granted. */
private val remoteNotification: Permission = AndroidPermission(
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
    },
    grantedWhenNoneNeeded = true,
)

val Permission.Companion.CAMERA: Permission get() = camera
val Permission.Companion.LOCATION: Permission get() = location
val Permission.Companion.COARSE_LOCATION: Permission get() = coarseLocation
val Permission.Companion.REMOTE_NOTIFICATION: Permission get() = remoteNotification
