/*
 * Models what a screen slot can hold: nothing, a single banner request, a single image ad, a
 * rotating carousel of image ads, a carousel of banner requests, or an interstitial. Because the
 * base is sealed, a when over it must handle every variant. The empty, banner and image variants
 * get equality from Kotlin's data object and data class rules, while the three plain classes write
 * equals, hashCode and toString by hand over all their values.
 */
package com.caltano.platform.domain.ads.models

import com.caltano.platform.objects.DefaultListOfPairs

sealed class SwiftlyAdPlacement {
    /** No ad to show. */
    data object SwiftlyAdEmpty : SwiftlyAdPlacement()

    /**
     * One banner ad slot, requested from the ad service with its placement data.
     */
    data class SwiftlyBannerAd(
        val bannerAdData: SwiftlyBannerAdData,
    ) : SwiftlyAdPlacement()

    /** One image ad served by the ad service. */
    data class SwiftlyAd(
        val adData: SwiftlyAdData,
    ) : SwiftlyAdPlacement()

    class SwiftlyAdCarousel(
        val ads: List<SwiftlyAd>,
        val adId: String,
        val adInstanceId: String,
        val placementId: String,
        val telemetryDimensions: DefaultListOfPairs<String, String>
    ) : SwiftlyAdPlacement() {
        /**
         * These three values are set the same way in every carousel rather than passed in, so they
         * always match between two instances, yet equals and hashCode still read them.
         */
        val randomizationStyle: RandomizationStyle = RandomizationStyle.FIXED
        /**
         * Nullable although fixed at 5000 here, and hashCode maps a null to 0.
         */
        val displayDurationMs: Int? = 5000
        val aspectRatio: Float = 2.0f

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwiftlyAdCarousel) return false

            // List equality is element-wise and order-sensitive and uses SwiftlyAd.equals, so
            // the same ads in another order, or with different adInstanceIds, make carousels
            // unequal.
            if (ads != other.ads) return false
            if (randomizationStyle != other.randomizationStyle) return false
            if (displayDurationMs != other.displayDurationMs) return false
            if (adId != other.adId) return false
            if (adInstanceId != other.adInstanceId) return false
            if (placementId != other.placementId) return false
            // Using compareTo rather than == keeps this in line with the bit-based Float.hashCode,
            // since it treats NaN as equal to NaN and 0.0f as distinct from -0.0f, just as the
            // hash does.
            if (aspectRatio.compareTo(other.aspectRatio) != 0) return false
            if (telemetryDimensions != other.telemetryDimensions) return false

            return true
        }

        override fun hashCode(): Int {
            // The list hash combines each SwiftlyAd's data-class hash in list order, matching the
            // order-sensitive list check in equals.
            var result = ads.hashCode()
            result = 31 * result + randomizationStyle.hashCode()
            result = 31 * result + (displayDurationMs?.hashCode() ?: 0)
            result = 31 * result + adId.hashCode()
            result = 31 * result + adInstanceId.hashCode()
            result = 31 * result + placementId.hashCode()
            result = 31 * result + aspectRatio.hashCode()
            result = 31 * result + telemetryDimensions.hashCode()
            return result
        }

        override fun toString(): String {
            return "SwiftlyAdCarousel(ads=$ads, randomizationStyle=$randomizationStyle, displayDurationMs=$displayDurationMs, adId=$adId, adInstanceId=$adInstanceId, placementId=$placementId, aspectRatio=$aspectRatio, telemetryDimensions=$telemetryDimensions)"
        }
    }

    /**
     * Groups banner requests that share one placement; equals checks placementId, the ads list in
     * order and multiRequestTimeout, and hashCode mixes in the same three.
     */
    class SwiftlyBannerAdCarousel(
        val placementId: String,
        val multiRequestTimeout: Int,
        val ads: List<SwiftlyBannerAd>
    ) : SwiftlyAdPlacement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwiftlyBannerAdCarousel) return false

            if (placementId != other.placementId) return false
            if (ads != other.ads) return false
            return multiRequestTimeout == other.multiRequestTimeout
        }

        override fun hashCode(): Int {
            var result = placementId.hashCode()
            result = 31 * result + ads.hashCode()
            // The Int timeout is its own hash, so it is added directly.
            result = 31 * result + multiRequestTimeout
            return result
        }

        override fun toString(): String {
            return "SwiftlyBannerAdCarousel(placementId=$placementId, ads=$ads, multiRequestTimeout=$multiRequestTimeout)"
        }
    }

    /**
     * Carries the ids and timeouts for an interstitial ad; segmentIds compare element by element
     * in order, so the same ids in another order make two instances unequal.
     */
    class SwiftlyInterstitialAd(
        val placementId: String,
        val externalPlacementId: String,
        val requestTimeout: Int,
        val autoCollapseTimeout: Int,
        val segmentIds: List<String>
    ) : SwiftlyAdPlacement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwiftlyInterstitialAd) return false

            if (placementId != other.placementId) return false
            if (externalPlacementId != other.externalPlacementId) return false
            if (requestTimeout != other.requestTimeout) return false
            if (autoCollapseTimeout != other.autoCollapseTimeout) return false
            if (segmentIds != other.segmentIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = placementId.hashCode()
            result = 31 * result + externalPlacementId.hashCode()
            result = 31 * result + requestTimeout
            result = 31 * result + autoCollapseTimeout
            result = 31 * result + segmentIds.hashCode()
            return result
        }

        override fun toString(): String {
            return "SwiftlyInterstitialAd(placementId=$placementId, externalPlacementId=$externalPlacementId, requestTimeout=$requestTimeout, autoCollapseTimeout=$autoCollapseTimeout, segmentIds=$segmentIds)"
        }
    }
}
