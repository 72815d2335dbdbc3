package com.caltano.platform.permissions.koin

import com.caltano.salfs.App

/**
 * Exposes the App instance publicly; the class declares no other members.
 */
public class AndroidSwiftlyPermissionKoinModuleProvider(public val context: App) {
}
