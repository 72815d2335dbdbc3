package com.caltano.platform.app.external

import app.analytics2.LoggerProvider
import com.caltano.platform.framework.config.AppsFlyerConfig
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import com.caltano.salfs.App
import navigation.NavigationLoggerProvider

class AndroidAppsFlyerNativeSdk(
    private val applicationContext: App,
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
