package com.caltano.platform.util

/** Whether the app is on screen. */
enum class AppLifecycle {
    FOREGROUND,
    BACKGROUND,
}
