/*
 * Shows a banner ad that is built once per placement id through the injected SDK. The ad is loaded
 * either at once or when it first becomes visible, and a skeleton is shown until the SDK's
 * listener reports it loaded. Three remembered flags (loaded, requested, visible) are shared by
 * the SDK listener, the visibility callback and the launched effect. The effect sets the requested
 * flag before calling loadAd, and the banner listener clears it. Until the ad loads, the
 * disposable effect here releases the view; after that, SwiftlyBannerAdContent owns its release.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyad.SwiftlyAdSkeleton
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyBannerAdViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.model.BannerAd

import org.koin.compose.koinInject

@Composable
fun SwiftlyBannerAd(
    modifier: Modifier = Modifier,
    state: SwiftlyBannerAdViewState,
    sdk: DefaultAndroidPrivivanSdk = koinInject(),
    onAdClick: (
        placementId: String,
        size: Pair<Int, Int>,
        id: String?,
        adUrl: String?,
    ) -> Unit,
    userId: String,
    appInstallId: String,
    onAdLoadStart: (placementID: String, flyerId: String) -> Unit,
    onAdLoadSuccess: (placementID: String, flyerId: String) -> Unit,
    onAdLoadFailure: (placementID: String, flyerId: String, error: Throwable) -> Unit,
    onAdImpressed: (
        placementID: String,
        size: Pair<Int, Int>,
        flyerId: String,
    ) -> Unit,
) {
    val localContext = LocalContext.current

    // All three flags are keyed on placementId, so a new placement starts as not loaded, not
    // requested and not visible, matching the fresh view built below.
    val isAdLoaded = remember(state.placementId) { mutableStateOf(false) }
    val isAdRequested = remember(state.placementId) { mutableStateOf(false) }
    val isVisible = remember(state.placementId) { mutableStateOf(false) }
    val countState = countLocal.current

    // The tracker state is copied with a callback that writes into isVisible, and the copy is
    // remembered on the tracker state itself, so it is rebuilt only when that state changes.
    val visibilityTracker = state.visibilityTrackerViewState.run {
        remember(this) {
            copy(onVisibilityChanged = { _, visible -> isVisible.value = visible })
        }
    }

    // Built inside remember, so the view is created once per placementId, and its listeners
    // capture the state and callbacks from the composition that built it.
    val bannerAdView = remember(state.placementId) {

        val ad = BannerAd(
            placementId = state.placementId,
            sizes = state.adSizeList.map { it.width to it.height },
            targeting = state.customKeywords,
        )

        // bannerAdListener clears the requested flag whether loading succeeded or not, so after a
        // false report a later run of the effect may request again.
        sdk.buildBannerView(
            context = localContext,
            ad = ad,
            bannerAdListener = { loaded ->
                isAdLoaded.value = loaded
                isAdRequested.value = false
            },
            adClickListener = { placementId, size, id, adUrl ->
                onAdClick(placementId, size, id, adUrl)
            },
            userId = userId,
            appInstallId = appInstallId,
            adLoadSuccessListener = {
                onAdLoadSuccess(state.placementId, state.id)
            },
            adLoadFailureListener = { error ->
                onAdLoadFailure(state.placementId, state.id, error)
            },
            adImpressionListener = { size ->
                onAdImpressed(state.placementId, size, state.id)
            },
        )
    }

    // The loaded content releases the view itself; otherwise release it here.
    DisposableEffect(bannerAdView) {
        // The flag is read at disposal time, not when the effect started, so a view that loaded in
        // between is left to the content's own release.
        onDispose {
            if (!isAdLoaded.value) {
                bannerAdView.activityOnDestroy()
            }
        }
    }

    // Apply loading strategy
    val adModifier = when (state.loadingStrategy) {
        // No visibility tracking is attached here, so isVisible stays false and the effect below
        // ignores it.
        AdLoadingStrategy.Immediate -> {
            Modifier.testTag(TestTag.Box).then(modifier)
        }
        // The tracker carries the callback that sets isVisible, so this modifier drives the
        // Visibility branch of the effect.
        AdLoadingStrategy.Visibility -> {
            Modifier.testTag(TestTag.Box)
                .then(
                    modifier.swiftlyTrackVisibility(
                        visibilityTracker,
                        countState,
                        VisibilityValue(isVisible.value)
                    )
                )
        }
    }

    Box(modifier = adModifier) {
        // Handle ad loading based on strategy
        LaunchedEffect(isVisible.value, state.placementId) {
            when (state.loadingStrategy) {
                AdLoadingStrategy.Immediate -> {
                    if (!isAdLoaded.value && !isAdRequested.value) {
                        isAdRequested.value = true
                        bannerAdView.loadAd()
                        onAdLoadStart(state.placementId, state.id)
                    }
                }
                AdLoadingStrategy.Visibility -> {
                    if (isVisible.value && !isAdLoaded.value && !isAdRequested.value) {
                        isAdRequested.value = true
                        bannerAdView.loadAd()
                        onAdLoadStart(state.placementId, state.id)
                    }
                }
            }
        }

        // The caller's modifier is passed to the content or skeleton as well as being part of the
        // outer Box modifier.
        if (isAdLoaded.value) {
            SwiftlyBannerAdContent(
                modifier = modifier,
                bannerAdView = bannerAdView
            )
        } else {
            SwiftlyAdSkeleton(modifier = modifier)
        }
    }
}
