package com.caltano.platform.app.koin

import com.caltano.salfs.App

/**
 * Holds the application instance, which the app's Context definition returns.
 */
class ApplicationKoinModuleProvider(val app: App)
