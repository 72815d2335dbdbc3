package com.caltano.platform.app.external

import app.analytics2.LoggerProvider
import com.caltano.platform.framework.config.AppsFlyerConfig
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import android.app.Application
import navigation.NavigationLoggerProvider

class AndroidAppsFlyerNativeSdk(
    internal val applicationContext: Application,
    private val config: AppsFlyerConfig?,
    private val loggerProvider: NavigationLoggerProvider,
) : AppsFlyerNativeSdk {
    private var initialized: Boolean = false

    /**
     * The LoggerProvider is built only on the first read of lazyLogger.value, not when this object
     * is created.
     */
    private val lazyLogger = lazy { LoggerProvider(loggerProvider) }
}
