/*
 * Builds Privivan ad objects (multi-banner batches, single banner views and interstitials) and
 * sets the publisher user id in the Privivan SDK settings as each one is built. Every builder
 * constructs its object and then calls setPublisherUserId, so the id set by the latest build call
 * is the one in the SDK settings. The multi-banner builder needs sdkSeatId to be assigned first.
 * getKoin supplies the globally started Koin instance for dependency lookups.
 */
package com.caltano.platform.privivan

import android.app.Application
import android.content.Context
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.SDKSettings
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.PrivivanSdkConfig
import com.caltano.platform.framework.config.PrivivanSdkSeatId
import com.caltano.platform.privivan.ext.createView
import com.caltano.platform.privivan.model.BannerAd
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class DefaultAndroidPrivivanSdk(
    val application: Application,
    val config: PrivivanSdkConfig?,
    val serviceEnvironment: ServiceEnvironment
) : PrivivanSdk, KoinComponent {

    /**
     * Null until a caller assigns it. buildMultipleBannerAd copies it into a local once, so the
     * null check and the use see the same value.
     */
    var sdkSeatId: PrivivanSdkSeatId? = null

    fun buildMultipleBannerAd(multiRequestTimeout: Int, userId: String, appInstallId: String): DefaultPrivivanMultipleBannerAd {
        val seatId = sdkSeatId
        // Throws IllegalArgumentException when no seat id has been assigned.
        requireNotNull(seatId) { "Privivan SDK SeatId must be provided to build multiple banner ads" }
        return DefaultPrivivanMultipleBannerAd(seatId = seatId.value, multiRequestTimeout = multiRequestTimeout).apply { setPublisherUserId(userId, appInstallId) }
    }

    fun buildBannerView(
        context: Context,
        ad: BannerAd,
        bannerAdListener: (loaded: Boolean) -> Unit,
        adClickListener: (placementId: String, size: Pair<Int, Int>, id: String?, adUrl: String?) -> Unit,
        userId: String,
        appInstallId: String,
        adLoadSuccessListener: () -> Unit,
        adLoadFailureListener: (error: Throwable) -> Unit,
        adImpressionListener: (size: Pair<Int, Int>) -> Unit,
    ): BannerAdView {
        // Adapts the SDK callbacks to the caller's listeners. A load reports true, and a failure
        // reports false before its message is wrapped in an IllegalStateException. Clicks and
        // impressions report ad.sizes.first(), so an ad with no sizes throws
        // NoSuchElementException there. No completion is passed, unlike the multi-banner path.
        return ad.createView(
            context = context,
            onAdLoaded = { bannerAdListener(true) },
            onAdClick = { placementId, url, _ -> adClickListener(placementId, ad.sizes.first(), null, url) },
            onAdLoadSuccess = { adLoadSuccessListener() },
            onAdLoadFailure = { _, message -> bannerAdListener(false); adLoadFailureListener(IllegalStateException(message)) },
            onAdImpressed = { _, _ -> adImpressionListener(ad.sizes.first()) },
            completion = null
        ).apply { setPublisherUserId(userId, appInstallId) }
    }

    fun buildInterstitialAdView(userId: String, appInstallId: String): DefaultPrivivanInterstitialAd {
        return DefaultPrivivanInterstitialAd().apply { setPublisherUserId(userId, appInstallId) }
    }

    // Hands the non-empty ids, comma-separated, to the Privivan SDK as publisher user id.
    private fun setPublisherUserId(userId: String, appInstallId: String) {
        // For example, ("u1", "") gives "u1", ("u1", "i9") gives "u1,i9", and two empty ids give
        // an empty string.
        val id = listOf(userId, appInstallId).filter { it.isNotEmpty() }.joinToString(",")
        SDKSettings.setPublisherUserId(id)
    }

    override fun getKoin(): Koin {
        // Throws IllegalStateException instead of returning null when Koin has not been started.
        return GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    }
}
