package com.caltano.platform.feature.storedirectory.data

import android.content.Context

/** The Android side of location look-ups: the application context they run against. */
class AndroidLocationPlatformPolicy(context: Context) {
    val appContext: Context = context.applicationContext
}
