/*
 * Adapts the AppNexus AdListener callbacks to plain Kotlin lambdas. A loaded ad calls onAdEvent,
 * onLoaded and onAdLoadSuccess in that order. A failed request and a collapse both call
 * onAdRequestFailed; a failure also passes the result code's message. A click sends the clicked
 * URL as a tracking request on a background coroutine scope, maps the SDK ad type and forwards
 * both to onAdClick. The scope is made once per listener from the dispatcher, which by default is
 * the IO dispatcher registered in Koin.
 */
package com.caltano.platform.privivan

import com.appnexus.opensdk.ResultCode
import app.data.callbacks.ScopeFactory
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.InterstitialAdView
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.util.logger
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

internal class PrivivanAdListener(
    private val onLoaded: (Any?) -> Any?,
    private val onAdRequestFailed: () -> Any?,
    private val onAdClick: (link: String, type: AdType) -> Unit,
    private val onAdLoadSuccess: () -> Unit,
    private val onAdLoadFailure: (error: Any?) -> Unit,
    private val onAdImpressed: (impressionId: Any?) -> Unit,
    private val onAdEvent: (() -> Any?)? = null,
    private val onLazyAdLoaded: ((AdView?) -> Unit)? = null,
    dispatcher: CoroutineDispatcher = KoinJavaComponent.get(CoroutineDispatcher::class.java, ioDispatcherQualifier, null),
): AdListener {
    /**
     * Click tracking requests are launched on this scope.
     */
    private val scope = ScopeFactory.createScope(dispatcher)

    override fun onAdLoaded(adView: AdView?) {
        onAdEvent?.invoke()
        onLoaded(adView)
        onAdLoadSuccess()
    }

    /**
     * Forwards only when a lazy handler was supplied; otherwise the callback is ignored.
     */
    override fun onLazyAdLoaded(adView: AdView?) {
        onLazyAdLoaded?.invoke(adView)
    }

    override fun onAdRequestFailed(adView: AdView?, resultCode: ResultCode?) {
        onAdRequestFailed()
        // A null resultCode passes null as the error.
        onAdLoadFailure(resultCode?.message)
    }

    // The SDK collapses an interstitial once it is dismissed (closed, or its auto-dismiss delay over); its host then
    // moves on, as after a failed request.
    override fun onAdCollapsed(adView: AdView?) {
        onAdRequestFailed()
    }

    override fun onAdImpression(adView: AdView?) {
        // null is passed because this callback has no impression id to pass on.
        onAdImpressed(null)
    }

    override fun onAdClicked(adView: AdView?, url: String?) {
        // A click without a URL is neither tracked nor reported.
        if (url == null) return
        logger.i { "PrivivanAdListener: Firing tracking url $url" }
        // Makes the network call off the calling thread. Opening and closing the stream sends the
        // request without reading the body. Errors are only logged.
        scope.launch {
            try {
                URL(url).openStream().close()
                logger.i { "PrivivanAdListener: Successfully tracked url $url" }
            } catch (exception: Exception) {
                logger.e { "PrivivanAdListener: Error tracking url${exception.message}" }
            }
        }
        // Maps the SDK's ad type by its position in the SDK enum.
        val adType = when (adView?.adType?.ordinal) {
            null -> AdType.Unknown
            0 -> AdType.Unknown
            1 -> AdType.Banner
            2 -> AdType.Video
            3 -> AdType.Native
            else -> throw NoWhenBranchMatchedException()
        }
        // Runs right after the tracking is launched, without waiting for it to finish.
        onAdClick(url, adType)
        // Only for an interstitial view: its b0 is destroyed after the click is reported.
        val interstitialAdView = adView as? InterstitialAdView
        interstitialAdView?.b0?.destroy()
        adView?.let {
            logger.i { "PrivivanAdListener: onAdClicked" }
        }
    }
}
