package com.caltano.platform.framework.config.googleservices

import android.content.Context

/** The Firebase values of the app's Google services configuration. */
data class GoogleServicesConfig(val applicationId: String?)

/** Reads the Google services configuration that comes with the app. */
class GoogleServicesConfigProvider(private val context: Context)
