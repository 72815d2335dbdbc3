/*
 * Persists a single animation URL in a settings store opened under a fixed name, and acts as a
 * Clearable for the data layer. Every write, including a clear, goes through storeAnimationUrl, so
 * all of them run on the animation dispatcher.
 */
package com.caltano.platform.data.bralevo.impl

import com.caltano.platform.data.bralevo.impl.koin.braleVoAnimationDispatcher
import com.caltano.platform.data.settings.RusshwolfSwiftlySettings
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class DefaultBraleVoLocalDataSource(settingsFactory: AndroidSwiftlySettingsFactory) :
    Clearable {
    val settings: RusshwolfSwiftlySettings = settingsFactory.create("receipt-scan-anim")
    private val singleThreadedContext: CoroutineContext = braleVoAnimationDispatcher

    // Writes happen on the dedicated single-threaded context.
    suspend fun storeAnimationUrl(url: String) {
        withContext(singleThreadedContext) {
            runCatching { url }.onSuccess { settings.putString(URL_KEY, it) }
        }
    }

    override suspend fun clear() {
        // Clearing goes through the same write path, so it is ordered with any pending URL writes
        // instead of racing them.
        storeAnimationUrl("")
    }

    companion object {
        private const val URL_KEY = "receipt-scan-anim-url"
    }
}
