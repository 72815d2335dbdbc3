package analytics

import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator

/**
 * Supplies the ClientPlatform user property: this build always runs on Android.
 */
class ClientPlatformProvider(private val coordinator: DefaultAnalyticsCoordinator) : () -> String {
    override fun invoke(): String = "android"
}
