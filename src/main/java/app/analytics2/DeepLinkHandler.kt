/*
 * Routes AppsFlyer deep-link results: a found link updates the SDK's shared isInitialized flag and
 * may pass its value to the callback, while a missing link or an error is logged through the SDK's
 * lazily created logger.
 */
package app.analytics2

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status
import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.framework.log.TelemetryLogger.Severity

/**
 * Native callback for handling deep link data.
 */
internal class DeepLinkHandler(
    private val sdk: AndroidAppsFlyerNativeSdk,
    private val callback: (String) -> Boolean?,
) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            Status.FOUND -> {
                // Deep Link is found
                val deepLink = deepLinkResult.deepLink
                // A null isDeferred counts as not deferred.
                val isDeferredDL = deepLink.isDeferred ?: false

                // A deferred link that arrives while the flag is set only clears the flag, and its
                // value is not delivered.
                if (isDeferredDL && sdk.isInitialized) {
                    if (deepLink.isDeferred == true && sdk.isInitialized) {
                        sdk.isInitialized = false
                    }
                } else {
                    // A non-deferred link sets the flag, and a deferred link that reaches here
                    // keeps it clear. A null deepLinkValue skips the callback, and the callback's
                    // result is ignored.
                    sdk.isInitialized = deepLink.isDeferred != true

                    // send the deepLinkValue to the callback
                    deepLink.deepLinkValue?.let(callback)
                }
            }

            // Any status other than FOUND and NOT_FOUND falls to the branch below, which logs the
            // result's error instead of its status.
            Status.NOT_FOUND -> {
                // deep link not found
                sdk.lazyLogger.value.log(
                    Severity.ERROR,
                    "AppsflyerSDK subscribeForDeepLink was unsuccessful with ${deepLinkResult.status}",
                )
            }

            else -> {
                // AppsFlyerDeepLink error occurred
                sdk.lazyLogger.value.log(
                    Severity.ERROR,
                    "AppsflyerSDK subscribeForDeepLink failed with: ${deepLinkResult.error}",
                )
            }
        }
    }
}
