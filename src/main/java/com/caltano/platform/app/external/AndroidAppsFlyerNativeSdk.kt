package com.caltano.platform.app.external

import app.analytics2.LoggerProvider
import com.caltano.platform.framework.config.AppsFlyerConfig
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import android.app.Application

class AndroidAppsFlyerNativeSdk(
    internal val applicationContext: Application,
    internal val config: AppsFlyerConfig?,
    @JvmField internal val loggerProvider: () -> DefaultSwiftlyLogger,
) : AppsFlyerNativeSdk {
    /** Set by DeepLinkHandler: a direct link sets it, the next deferred link only clears it. */
    internal var isInitialized: Boolean = false

    /**
     * The LoggerProvider is built only on the first read of lazyLogger.value, not when this object
     * is created.
     */
    internal val lazyLogger = lazy(LoggerProvider(this))

    internal val logger: DefaultSwiftlyLogger get() = lazyLogger.value
}
