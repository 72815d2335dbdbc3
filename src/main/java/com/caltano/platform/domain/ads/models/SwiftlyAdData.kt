/*
 * Describes one served image ad: its image and alt text, the link and the action it triggers, the
 * ids of the ad, this serving of it and its placement, and the telemetry pairs. Equality covers
 * every field, while isEqualsExceptAdInstanceId lets callers match two servings of the same ad
 * that carry different instance ids.
 */
package com.caltano.platform.domain.ads.models

import com.caltano.platform.objects.DefaultListOfPairs

class SwiftlyAdData(
    val imageId: String,
    val altText: String,
    val url: String,
    val actionType: SwiftlyAdActionType,
    val actionName: String,
    val actionTarget: String,
    val adId: String,
    val adInstanceId: String,
    val placementId: String,
    val aspectRatio: String,
    val telemetryDimensions: DefaultListOfPairs<String, String>
) {
    // Every ad is currently served by Privivan
    val adSource: SwiftlyAdSource = SwiftlyAdSource.PRIVIVAN

    /**
     * Compares every field, the derived adSource too, so it agrees with hashCode, which mixes in
     * the same twelve values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyAdData) return false

        if (imageId != other.imageId) return false
        if (altText != other.altText) return false
        if (url != other.url) return false
        if (actionType != other.actionType) return false
        if (actionName != other.actionName) return false
        if (actionTarget != other.actionTarget) return false
        if (adId != other.adId) return false
        if (adInstanceId != other.adInstanceId) return false
        if (placementId != other.placementId) return false
        if (aspectRatio != other.aspectRatio) return false
        // adSource is always PRIVIVAN, so this check never fails between two instances as written; it
        // stays so equals follows hashCode if the source varies.
        if (adSource != other.adSource) return false
        if (telemetryDimensions != other.telemetryDimensions) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, and Int overflow wraps
     * silently, which does no harm to a hash. A field added to or dropped from equals needs the
     * same change here, or equal ads could land in different buckets.
     */
    override fun hashCode(): Int {
        var result = imageId.hashCode()
        result = 31 * result + altText.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + actionName.hashCode()
        result = 31 * result + actionTarget.hashCode()
        result = 31 * result + adId.hashCode()
        result = 31 * result + adInstanceId.hashCode()
        result = 31 * result + placementId.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + adSource.hashCode()
        result = 31 * result + telemetryDimensions.hashCode()
        return result
    }

    /**
     * Checks the same fields as equals except adInstanceId, in another order that does not change
     * the result since all are joined by &&, and the first mismatch ends the check. Two servings
     * of one ad with instance ids "a1" and "a2" give true here and false from equals.
     */
    fun isEqualsExceptAdInstanceId(other: SwiftlyAdData) : Boolean {
        return actionName == other.actionName &&
                actionTarget == other.actionTarget &&
                actionType == other.actionType &&
                adId == other.adId &&
                altText == other.altText &&
                aspectRatio == other.aspectRatio &&
                imageId == other.imageId &&
                placementId == other.placementId &&
                adSource == other.adSource &&
                telemetryDimensions == other.telemetryDimensions &&
                url == other.url
    }

    override fun toString(): String {
        return "SwiftlyAdData(imageId=$imageId, altText=$altText, url=$url, actionType=$actionType, actionName=$actionName, actionTarget=$actionTarget, adId=$adId, adInstanceId=$adInstanceId, placementId=$placementId, aspectRatio=$aspectRatio, adSource=$adSource, telemetryDimensions=$telemetryDimensions)"
    }
}
