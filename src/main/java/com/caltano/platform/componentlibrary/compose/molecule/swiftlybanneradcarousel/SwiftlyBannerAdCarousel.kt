/*
 * Shows a placement that holds several banner ads. It builds a multi-banner loader from the
 * injected SDK, turns each banner state into a BannerAd request, and loads them once per state id.
 * The loaded result goes into a remembered state holder, and changes to it drive recomposition. A
 * skeleton shows until the result is loaded; then zero ads draw nothing, one ad draws a single
 * banner, and more ads draw a carousel.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlybanneradcarousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ads3.BannerAdLoadFailureHandler
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyad.SwiftlyAdSkeleton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad.SwiftlyBannerAdContent
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.DefaultPrivivanMultipleBannerAd
import com.caltano.platform.privivan.model.BannerAd
import com.caltano.platform.privivan.model.MultipleBannerAd
import org.koin.compose.koinInject

@Composable
public fun SwiftlyBannerAdCarousel(
    state: SwiftlyAdPlacementViewState.MultipleBanner,
    modifier: Modifier = Modifier,
    animationEnabled: Boolean = true,
    sdk: DefaultAndroidPrivivanSdk = koinInject(),
) {
    val context = LocalContext.current

    // Keyed on state.id, so a new placement resets to an unloaded zero-count value and shows the
    // skeleton again until loading reports back.
    val multipleBannerAd = remember(state.id) { mutableStateOf(MultipleBannerAd(0, false)) }
    val privivanMultipleBannerAd: DefaultPrivivanMultipleBannerAd =
        remember(state.id) {
            // Built once per state.id, so the same loader both loads the ads and later serves show
            // calls and the carousel.
            sdk.buildMultipleBannerAd(
                multiRequestTimeout = state.multiRequestTimeout,
                userId = state.userId,
                appInstallId = state.appInstallId,
            )
        }

    LaunchedEffect(state.id) {
        // Each banner state maps to one BannerAd, and each ad size becomes a width-to-height pair,
        // so 320 by 50 yields (320, 50).
        val bannerList = state.bannerStateList.map { bannerItem ->
            BannerAd(
                placementId = bannerItem.placementId,
                sizes = bannerItem.adSizeList.map { it.width to it.height },
                refreshIntervalSeconds = bannerItem.autoRefreshIntervalInSeconds,
                targeting = bannerItem.customKeywords,
            )
        }
        // onAdsLoaded writes into multipleBannerAd, which is the only way the UI leaves the
        // skeleton.
        privivanMultipleBannerAd.loadBackfills(
            context = context,
            bannerAds = bannerList,
            onAdsLoaded = { multipleBannerAd.value = it },
            onAdClick = state.onClick,
            onAdLoadStart = state.onAdLoadStart,
            onAdLoadSuccess = state.onAdLoadSuccess,
            onAdLoadFailure = BannerAdLoadFailureHandler(state),
            onAdImpressed = state.onImpressionEvent,
            onMultiAdRequestCompleted = state.onMultiAdRequestCompleted,
            onMultiAdRequestFailed = state.onMultiAdRequestFailed,
        )
    }

    if (multipleBannerAd.value.isLoaded) {
        when (val adsCount = multipleBannerAd.value.adsCount) {
            0 -> {
                // do nothing, no ads are loaded
            }
            1 -> {
                // TODO: test to ensure we are showing the ad that is found not just the first one
                val bannerAd = privivanMultipleBannerAd.show(0)
                // show returns a nullable pair whose second element is the view; if either is
                // null, nothing is drawn.
                val bannerAdView = bannerAd?.second
                if (bannerAdView != null) {
                    SwiftlyBannerAdContent(
                        modifier = modifier,
                        bannerAdView = bannerAdView,
                    )
                }
            }
            else -> {
                // Gets the same loader so the carousel can take each ad view from it.
                SwiftlyBannerAdCarouselContent(
                    modifier = modifier,
                    autoScroll = animationEnabled,
                    multipleBannerAd = multipleBannerAd.value,
                    privivanMultipleBannerAd = privivanMultipleBannerAd,
                )
            }
        }
    } else {
        // when the request is in-flight
        SwiftlyAdSkeleton()
    }
}
