package com.caltano.platform.app.koin

import com.caltano.salfs.App

/**
 * Holds the application instance and declares no members of its own.
 */
class ApplicationKoinModuleProvider(private val context: App)
