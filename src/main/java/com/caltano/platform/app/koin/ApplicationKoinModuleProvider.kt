package com.caltano.platform.app.koin

import android.app.Application

/**
 * Holds the application instance, which the app's Context definition returns.
 */
class ApplicationKoinModuleProvider(val app: Application)
