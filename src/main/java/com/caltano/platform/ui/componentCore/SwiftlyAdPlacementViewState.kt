package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Sealed so callers can branch over every placement kind exhaustively. Callbacks default to
 * no-ops, so a state built without them renders but reports nothing. Function-typed properties
 * take part in data-class equality, and lambdas compare by reference, so rebuilding a state with
 * new lambdas makes it unequal to the previous one.
 */
@Serializable
sealed class SwiftlyAdPlacementViewState : ViewState {

    abstract override val id: String

    /**
     * Filled only by Multiple and Single. The other kinds always return an empty list and carry
     * their content in their own properties.
     */
    abstract val ads: List<SwiftlyAdViewState>

    abstract val onClick: (
        url: String,
        contextName: String,
        adActionType: AdActionType,
        decisionSource: AdType
    ) -> Unit

    abstract val onImpressionEvent: (
        enabledAdPlacements: String,
        placementId: String?,
        impressionId: String?
    ) -> Unit

    abstract val onViewEvent: (
        enabledAdPlacements: String,
        isVisible: Boolean
    ) -> Unit

    @Serializable
    data class Multiple(
        override val id: String = "",
        override val ads: List<SwiftlyAdViewState>,
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit },
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit },
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit },

        val shouldPrecacheImages: Boolean = true
    ) : SwiftlyAdPlacementViewState()

    @Serializable
    data class Single(
        override val id: String = "",
        val ad: SwiftlyAdViewState,
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit },
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit },
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit }
    ) : SwiftlyAdPlacementViewState() {
        // Derived from ad and declared in the body, so data-class equals, hashCode and copy ignore
        // it. It always matches ad, including after copy.
        override val ads: List<SwiftlyAdViewState> = listOf(ad)
        companion object {
            // The no-op default of onViewEvent, for callers that pass it as a function.
            fun ignoreViewEvent(enabledAdPlacements: String, isVisible: Boolean) {}
        }
    }

    /**
     * The id defaults to a fresh random UUID, so two instances built without an explicit id are
     * never equal even when every other value matches. Pass an id to keep a stable identity across
     * rebuilds.
     */
    @Serializable
    data class Interstitial(
        override val id: String = UUID.randomUUID().toString(),
        val interstitialState: SwiftlyInterstitialAdViewState,
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit },
        val onCompleteEvent: (campaignId: String) -> Unit = {},
        val userId: String,
        val appInstallId: String,
        val onAdLoadStart: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadSuccess: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadFailure: (
            appId: String,
            userId: String,
            failureMessage: String
        ) -> Unit = { _, _, _ -> Unit },
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit },
    ) : SwiftlyAdPlacementViewState() {
        override val ads: List<SwiftlyAdViewState> = emptyList()
        // Fixed to a no-op in the body, so callers cannot supply a view callback for this kind,
        // and copy cannot change it.
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit }
        companion object {
            // The no-op default of the String callbacks, as the decompiled callers name it.
            fun discardAdId(appId: String, userId: String) {}

            // The same no-op under the name other decompiled callers use.
            fun defaultInterstitialPairCallback(appId: String, userId: String) = discardAdId(appId, userId)

            // The no-op onViewEvent of this kind, for callers that pass it as a function.
            fun ignoreViewEvent(enabledAdPlacements: String, isVisible: Boolean) {}
        }
    }

    @Serializable
    data class SingleBanner(
        override val id: String = "",
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit },
        val bannerState: SwiftlyBannerAdViewState,
        val userId: String,
        val appInstallId: String,
        val onAdLoadStart: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadSuccess: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadFailure: (
            appId: String,
            userId: String,
            failureMessage: String
        ) -> Unit = { _, _, _ -> Unit },
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit }
    ) : SwiftlyAdPlacementViewState() {
        // Empty by design: the banner content lives in bannerState, not in ads.
        override val ads: List<SwiftlyAdViewState> = emptyList()
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit }
        companion object {
            // The no-op defaults of the callbacks, as the decompiled callers name them.
            fun defaultOnBannerShown(appId: String, userId: String) {}
            fun ignoreViewEvent(enabledAdPlacements: String, isVisible: Boolean) {}
        }
    }

    /**
     * Like Interstitial, the id defaults to a random UUID, so each construction without an
     * explicit id gets a distinct identity. Load results are reported through
     * onMultiAdRequestCompleted and onMultiAdRequestFailed.
     */
    @Serializable
    data class MultipleBanner(
        override val id: String = UUID.randomUUID().toString(),
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit },
        val bannerStateList: List<SwiftlyBannerAdViewState>,
        val userId: String,
        val appInstallId: String,
        val multiRequestTimeout: Int,
        val onAdLoadStart: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadSuccess: (
            appId: String,
            userId: String
        ) -> Unit = { _, _ -> Unit },
        val onAdLoadFailure: (
            appId: String,
            userId: String,
            failureMessage: String
        ) -> Unit = { _, _, _ -> Unit },
        val onMultiAdRequestCompleted: () -> Unit = {},
        val onMultiAdRequestFailed: (errorMessage: String) -> Unit = {},
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit },
    ) : SwiftlyAdPlacementViewState() {
        override val ads: List<SwiftlyAdViewState> = emptyList()
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit }
        companion object {
            // The no-op default of the (appId, userId) callbacks, as the decompiled callers name it.
            fun fromStrings(appId: String, userId: String) {}
        }
    }

    /**
     * Placeholder shown before content exists. It has an empty id, no ads and no-op callbacks, and
     * is a single shared instance.
     */
    @Serializable
    data object Skeleton : SwiftlyAdPlacementViewState() {
        override val id: String = ""
        override val ads: List<SwiftlyAdViewState> = emptyList()
        override val onClick: (
            url: String,
            contextName: String,
            adActionType: AdActionType,
            decisionSource: AdType
        ) -> Unit = { _, _, _, _ -> Unit }
        override val onImpressionEvent: (
            enabledAdPlacements: String,
            placementId: String?,
            impressionId: String?
        ) -> Unit = { _, _, _ -> Unit }
        override val onViewEvent: (
            enabledAdPlacements: String,
            isVisible: Boolean
        ) -> Unit = { _, _ -> Unit }
    }
}
