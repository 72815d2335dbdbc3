package com.caltano.platform.permissions.koin

import android.app.Application

/**
 * Exposes the Application instance publicly; the class declares no other members.
 */
public class AndroidSwiftlyPermissionKoinModuleProvider(public val context: Application) {
}
