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
import ui.bannerad.AdClickListener
import ui.bannerad.AdImpressionListener
import ui.bannerad.AdLoadFailureListener
import ui.bannerad.AdLoadSuccessListener
import ui.bannerad.BannerAdVisibilityAction
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class DefaultAndroidPrivivanSdk(
    val application: Application,
    val config: PrivivanSdkConfig?,
    val serviceEnvironment: ServiceEnvironment
) : PrivivanSdk, KoinComponent {

    var sdkSeatId: PrivivanSdkSeatId? = null

    fun buildMultipleBannerAd(adCount: Int, userId: String, appInstallId: String): DefaultPrivivanMultipleBannerAd {
        // Copied to a local so the null check smart-casts the var.
        val seatId = sdkSeatId
        // Throws IllegalArgumentException while seatId is null.
        requireNotNull(seatId) { "Privivan SDK SeatId must be provided to build multiple banner ads" }
        // The publisher id is set before the ad is returned.
        return DefaultPrivivanMultipleBannerAd(seatId = seatId.value, adCount = adCount).apply { setPublisherUserId(userId, appInstallId) }
    }

    companion object {
        fun buildBannerView(
            context: Context,
            bannerAd: BannerAd,
            onAdLoaded: BannerAdVisibilityAction,
            onAdClick: AdClickListener,
            userId: String,
            appInstallId: String,
            onAdLoadSuccess: AdLoadSuccessListener,
            onAdLoadFailure: AdLoadFailureListener,
            onAdImpressed: AdImpressionListener,
        ): BannerAdView {
            // Initialization-finished callback is passed as null here.
            return bannerAd.createView(
                context = context,
                onAdLoaded = { isVisible, bannerAdView, bannerAdRow ->
                    onAdLoaded(isVisible, bannerAdView, bannerAdRow)
                },
                onAdClick = onAdClick,
                onAdLoadSuccess = onAdLoadSuccess,
                onAdLoadFailure = onAdLoadFailure,
                onAdImpressed = onAdImpressed,
                onInitializationFinished = null
            ).apply { setPublisherUserId(userId, appInstallId) }
        }

        fun buildInterstitialAdView(userId: String, appInstallId: String): DefaultPrivivanInterstitialAd {
            // Like the banner builders, this overwrites the id from any earlier build.
            return DefaultPrivivanInterstitialAd().apply { setPublisherUserId(userId, appInstallId) }
        }

        // Hands the non-empty ids, comma-separated, to the Privivan SDK as publisher user id.
        private fun setPublisherUserId(userId: String, appInstallId: String) {
            // "u1" and "i9" give "u1,i9"; "u1" and "" give "u1"; two empty ids give "".
            val id = listOf(userId, appInstallId).filter { it.isNotEmpty() }.joinToString(",")
            SDKSettings.setPublisherUserId(id)
        }
    }

    override fun getKoin(): Koin {
        // Uses the global context and throws IllegalStateException if Koin was never started.
        return GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    }
}
