package com.caltano.platform.framework.net

import android.content.Context
import android.os.Build

/**
 * The user agent that the HTTP client sends (and analytics reports), built from the app's name and
 * version and the device: "Name/1.2.3 (Android 14; Maker Model)".
 */
class AndroidUserAgentProvider(context: Context) {
    val userAgent: String = run {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        "$appName/${packageInfo.versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }

    val analyticsId: String get() = userAgent
}
