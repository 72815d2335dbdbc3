package com.caltano.platform.resources.koin

import android.content.Context
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SwiftlyStringProvider

/** What the string provider's Koin module is built from: the app's context. */
class AndroidSwiftlyStringProviderModuleProvider(private val context: Context) {
    fun createStringProvider(): SwiftlyStringProvider = AndroidSwiftlyStringProvider(context)
}
