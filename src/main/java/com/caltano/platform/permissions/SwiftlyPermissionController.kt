package com.caltano.platform.permissions

/** The device permissions the app asks for, and the states a permission can be in. */
interface SwiftlyPermissionController {
    enum class Permission {
        CAMERA,
        LOCATION,
        COARSE_LOCATION,
        REMOTE_NOTIFICATION,
    }

    enum class PermissionState {
        NotDetermined,
        Granted,
        Denied,
        DeniedAlways,
    }
}
