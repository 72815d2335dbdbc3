/*
 * Shows an interstitial ad inline, using a view built by the injected SDK, and reports its load,
 * click, impression and completion to the caller. A lifecycle observer stores the latest lifecycle
 * event in state. An effect keyed on that event toggles d0 on resume and pause, and releases the
 * ad on stop. A separate dispose effect releases it when the composable leaves composition. A
 * one-time effect configures and loads an InterstitialAdView, starts the timeout timer, then
 * reports the load start.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyinterstitialad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.InterstitialAdView
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyInterstitialAdViewState
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.PrivivanAdListener
import app.callbacks.AdCompletedCallback
import org.koin.compose.koinInject
import app.ads.InterstitialDismissCallback
import app.ads.InterstitialFailureCallback
import app.ads.InterstitialLoadedCallback
import app.ads.InterstitialShowCallback

/**
 * The load, failure and impression callbacks read state.placementId and state.id when they fire,
 * while onAdClick gets the placementId captured when loading began.
 */
@Composable
public fun SwiftlyInterstitialAd(
    modifier: Modifier = Modifier,
    state: SwiftlyInterstitialAdViewState,
    sdk: DefaultAndroidPrivivanSdk = koinInject(),
    onAdCompleted: (placementId: String) -> Unit,
    onAdClick: (placementId: String, id: String, actionType: AdActionType, type: AdType) -> Unit,
    userId: String,
    appInstallId: String,
    onAdLoadStart: (placementId: String, id: String) -> Unit,
    onAdLoadSuccess: (placementId: String, id: String) -> Unit,
    onAdLoadFailure: (placementId: String, id: String, errorMessage: String) -> Unit,
    onAdImpressed: (placementId: String, id: String, nativeId: String) -> Unit,
) {

    val context = LocalContext.current

    val isAdShown = remember { mutableStateOf(false) }
    // Built once per entry into composition, since remember has no keys, so later changes to
    // userId or appInstallId do not rebuild the ad.
    val ad = remember {
        sdk.buildInterstitialAdView(userId, appInstallId)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_ANY is only a starting value that the else branch ignores. Only the most recent event is
    // kept.
    val eventState = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the owner, so a new owner gets a new observer and the old one is removed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            eventState.value = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Releases the ad when the composable leaves composition, even if the lifecycle stays started.
    DisposableEffect(Unit) {
        onDispose {
            // Same teardown as ON_STOP. Nulling the view makes the later ?. calls and the
            // AndroidView branch skip it.
            ad.cleanup()
            ad.interstitialAdView?.activityOnDestroy()
            ad.interstitialAdView = null
        }
    }

    val lifecycleEvent = eventState.value

    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                ad.interstitialAdView?.d0 = false
            }

            Lifecycle.Event.ON_PAUSE -> {
                ad.interstitialAdView?.d0 = true
            }

            // After this the view is null, so a later resume or pause changes nothing, and the
            // load effect, keyed on Unit, does not run again.
            Lifecycle.Event.ON_STOP -> {
                ad.cleanup()
                ad.interstitialAdView?.activityOnDestroy()
                ad.interstitialAdView = null
            }

            else -> Unit // no-op
        }
    }

    LaunchedEffect(key1 = Unit) {
        // isAdShown is only read in this file. It changes only through the AdCompletedCallback it
        // is passed to below.
        if (isAdShown.value.not()) {
            val placementId = state.placementId
            val timeout = state.requestTimeout
            val collapseTimeout = state.autoCollapseTimeout

            val customKeywords = state.customKeywords

            // Shadows the onAdCompleted parameter. From here on, the name refers to this callback
            // object, which the click handler calls with false.
            val onAdCompleted = AdCompletedCallback(onAdCompleted, state, isAdShown)

            InterstitialAdView(context).apply {
                this.setDismissOnClick(true)
                this.setCloseButtonDelay(0)
                this.placementID = placementId
                // With RETURN_URL the listener receives the clicked link, which the click lambda
                // below forwards.
                this.clickThroughAction = ANClickThroughAction.RETURN_URL
                // Each value in a key's list is added separately, and an empty map adds nothing.
                customKeywords.forEach {
                    it.value.forEach { value -> this.addCustomKeywords(it.key, value) }
                }
                this.setAdListener(
                    PrivivanAdListener(
                        InterstitialShowCallback(ad, collapseTimeout),
                        InterstitialDismissCallback(ad, onAdCompleted),
                        { link, type ->
                            onAdClick(placementId, link, AdActionType.NavigateUrl, type)
                            onAdCompleted(false)
                        },
                        { onAdLoadSuccess(state.placementId, state.id) },
                        { error -> onAdLoadFailure(state.placementId, state.id, error?.toString().orEmpty()) },
                        { impressionId -> onAdImpressed(state.placementId, state.id, impressionId?.toString().orEmpty()) },
                        InterstitialLoadedCallback(ad, onAdCompleted)
                    )
                )
            }.also { view ->
                view.loadAd()
            }.also { ad.startTimer(timeout, InterstitialFailureCallback(ad, onAdCompleted)) }
                .also {
                    // Reported after loadAd and the timer have already started.
                    onAdLoadStart(
                        state.placementId,
                        state.id
                    )
                }
        }
    }

    if (isAdShown.value) {
        // AndroidView's factory returns the existing SDK view rather than creating a new one.
        ad.interstitialAdView?.let { view ->
            AndroidView(factory = { view }, modifier = modifier)
        }
    }
}
