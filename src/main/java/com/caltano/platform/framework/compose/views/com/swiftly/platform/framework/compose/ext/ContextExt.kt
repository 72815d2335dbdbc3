package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context is or wraps, or null when there is none (an application context).
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
