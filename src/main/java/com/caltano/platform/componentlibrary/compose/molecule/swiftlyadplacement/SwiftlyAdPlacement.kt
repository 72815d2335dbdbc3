/*
 * Picks the composable for each ad placement state and adapts the state's callbacks to each ad
 * component's signature. Banner and interstitial states go straight to their components. Native
 * single ads, and carousels built by SwiftlyAdCarouselWithPreloadedBitmaps, first decode any raw
 * image bytes on Dispatchers.Default and show a skeleton until decoding finishes. Each preloading
 * composable keeps its decode results in remembered state that a LaunchedEffect resets and refills
 * when its key changes.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyad.SwiftlyAd
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyad.SwiftlyAdSkeleton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadcarousel.SwiftlyAdCarousel
import com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad.SwiftlyBannerAd
import com.caltano.platform.componentlibrary.compose.molecule.swiftlybanneradcarousel.SwiftlyBannerAdCarousel
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinterstitialad.SwiftlyInterstitialAd
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import kotlinx.coroutines.Dispatchers
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Renders a normal Swiftly ad placement.
 *
 * State-to-composable mapping:
 * - [SwiftlyAdPlacementViewState.Single] -> [SwiftlyAd]
 * - [SwiftlyAdPlacementViewState.Multiple] -> [SwiftlyAdCarousel]
 * - [SwiftlyAdPlacementViewState.SingleBanner] -> [SwiftlyBannerAd]
 * - [SwiftlyAdPlacementViewState.MultipleBanner] -> [SwiftlyBannerAdCarousel]
 * - [SwiftlyAdPlacementViewState.Skeleton] -> skeleton
 */
@Composable
public fun SwiftlyAdPlacement(
    state: SwiftlyAdPlacementViewState,
    modifier: Modifier = Modifier
) {
    // For banners, the click adapter drops two arguments and turns a null URL into an empty
    // string. The failure adapter passes only the error message, or an empty string when it has
    // none. The impression adapter sends placementId as both the first and third argument.
    when (state) {
        is SwiftlyAdPlacementViewState.Multiple ->
            SwiftlyAdCarouselWithPreloadedBitmaps(state = state, width = modifier)
        is SwiftlyAdPlacementViewState.Single ->
            SwiftlyAdWithPreloadedBitmap(state = state, width = modifier)
        is SwiftlyAdPlacementViewState.SingleBanner ->
            SwiftlyBannerAd(
                modifier = modifier,
                state = state.bannerState,
                onAdClick = { placementId, _, _, adUrl ->
                    state.onClick(placementId, adUrl.orEmpty(), AdActionType.NavigateUrl, AdType.Banner)
                },
                userId = state.userId,
                appInstallId = state.appInstallId,
                onAdLoadStart = state.onAdLoadStart,
                onAdLoadSuccess = state.onAdLoadSuccess,
                onAdLoadFailure = { placementId, id, error -> state.onAdLoadFailure(placementId, id, error.message.orEmpty()) },
                onAdImpressed = { placementId, _, id -> state.onImpressionEvent(placementId, id, placementId) },
            )
        is SwiftlyAdPlacementViewState.MultipleBanner -> SwiftlyBannerAdCarousel(state = state, modifier = modifier)
        // Skeleton is matched by equality, not by type, so it is a single value.
        SwiftlyAdPlacementViewState.Skeleton -> SwiftlyAdSkeleton(modifier = modifier)
        is SwiftlyAdPlacementViewState.Interstitial -> SwiftlyInterstitialAd(
            modifier = modifier,
            state = state.interstitialState,
            onAdCompleted = state.onCompleteEvent,
            onAdClick = state.onClick,
            userId = state.userId,
            appInstallId = state.appInstallId,
            onAdLoadStart = state.onAdLoadStart,
            onAdLoadSuccess = state.onAdLoadSuccess,
            onAdLoadFailure = state.onAdLoadFailure,
            onAdImpressed = state.onImpressionEvent,
        )
    }
}

/*
To help avoid flickering in the UI, when rendering an ad carousel, we pre-decode all bitmaps and store them in memory before rendering.
*/
@Composable
private fun SwiftlyAdCarouselWithPreloadedBitmaps(
    state: SwiftlyAdPlacementViewState.Multiple,
    width: Modifier
) {
    // Only Raw images need decoding; ads with other image sources reach the carousel unchanged.
    val rawAdsToDecode = state.ads.filter { it.image is SwiftlyImageSource.Raw }
    // The effect key is a set of ids, so reordering ads or changing non-raw ads does not restart
    // decoding. For example, raw ads a and b plus a non-raw ad c give the key {a, b}.
    val rawAdKeys = rawAdsToDecode.map { it.id }.toSet()

    // Writes to this snapshot map trigger recomposition. A failed decode is stored as a null
    // entry.
    val imageCache = remember { SnapshotStateMap<String, ImageBitmap?>() }
    // Starts ready when nothing needs decoding, so no skeleton is shown in that case.
    val isReady = remember { mutableStateOf(rawAdsToDecode.isEmpty()) }

    LaunchedEffect(rawAdKeys) {
        // Clearing the map and resetting the flag on restart keeps bitmaps from the previous id
        // set from being shown with new ads.
        imageCache.clear()
        isReady.value = rawAdsToDecode.isEmpty()
        // Each decode runs concurrently. awaitAll returns results in input order, which the index
        // lookup below relies on.
        val decodedBitmaps = rawAdsToDecode.map { ad ->
            async(Dispatchers.Default) { decodeBitmapAsync(ad.image as SwiftlyImageSource.Raw) }
        }.awaitAll()

        decodedBitmaps.forEachIndexed { index, bitmap ->
            imageCache[rawAdsToDecode[index].id] = bitmap
        }
        // The flag is set only after every entry is written, so the carousel never sees a partly
        // filled map.
        isReady.value = true
    }

    if (isReady.value) {
        SwiftlyAdCarousel(state = state, bitmapsById = imageCache)
    } else {
        SwiftlyAdSkeleton(modifier = width)
    }
}

/*
To help avoid flickering in the UI, we pre-decode the image on a background thread and
render a skeleton until the bitmap is ready.
*/
@Composable
private fun SwiftlyAdWithPreloadedBitmap(
    state: SwiftlyAdPlacementViewState.Single,
    width: Modifier
) {
    // This is null for non-raw images; those ads render at once with no bitmap.
    val rawSource = state.ad.image as? SwiftlyImageSource.Raw
    val isReady = remember { mutableStateOf(rawSource == null) }
    val bitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    // Keyed on the ad id, so a new ad clears the old bitmap before decoding.
    LaunchedEffect(state.ad.id) {
        bitmap.value = null
        isReady.value = rawSource == null
        if (rawSource != null) {
            // The calling coroutine suspends here while the decode runs off the main thread.
            bitmap.value = async(Dispatchers.Default) { decodeBitmapAsync(rawSource) }.await()
            isReady.value = true
        }
    }

    if (isReady.value) {
        SwiftlyAd(
            state = state.ad,
            modifier = width,
            bitmap = bitmap.value,
            onClick = remember(state) { { ad -> state.onClick(ad.id, ad.url, AdActionType.NavigateUrl, AdType.Native) } },
            onImageLoaded = remember(state) { { ad -> state.onImpressionEvent(ad.id, null, null) } },
            onViewed = state.onViewEvent,
        )
    } else {
        SwiftlyAdSkeleton(modifier = width)
    }
}

// Decodes the raw bytes; null when they are no image.
private fun decodeBitmapAsync(source: SwiftlyImageSource.Raw): ImageBitmap? =
    BitmapFactory.decodeByteArray(source.data, 0, source.data.size)?.asImageBitmap()
