/*
 * Converts a landing-page ad item from the brand landing page service model into the ads service
 * model and wraps it as a BriveTecPageContent.AdPlacement. The item's optional ad becomes at most
 * one AdServerAd, built from whichever of its image or rounded-image variants is set. That ad goes
 * through AdServeOutput and toSwiftlyAdPlacement. Two private helpers copy telemetry and image
 * assets field by field, turning each enum constant into the same-named constant of the ads model.
 */
package com.caltano.platform.data.brandlandingpage.impl.ext

import com.caltano.platform.data.ads.ext.toSwiftlyAdPlacement
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageContent
import com.caltano.platform.swiftlyservice.ads.model.AdAction
import com.caltano.platform.swiftlyservice.ads.model.AdActionType
import com.caltano.platform.swiftlyservice.ads.model.AdServeOutput
import com.caltano.platform.swiftlyservice.ads.model.AdServerAd
import com.caltano.platform.swiftlyservice.ads.model.AdServerAdAd
import com.caltano.platform.swiftlyservice.ads.model.AdSource
import com.caltano.platform.swiftlyservice.ads.model.AdTelemetry
import com.caltano.platform.swiftlyservice.ads.model.AdTelemetryDimension
import com.caltano.platform.swiftlyservice.ads.model.ImageAsset
import com.caltano.platform.swiftlyservice.ads.model.SwiftlyImageDensityUrl
import com.caltano.platform.swiftlyservice.brandlandingpage.model.LandingPageItemViewAdItemDTO

/**
 * An item with no ad, or with an ad that has neither variant, still yields a placement whose ads
 * list is empty.
 */
public fun LandingPageItemViewAdItemDTO.toAdPlacement(): BriveTecPageContent.AdPlacement {
    // listOfNotNull turns the nullable result into a list of zero or one ads.
    val ads = listOfNotNull(
        ad?.let {
            // When both variants are set, the plain image variant wins because it is checked
            // first.
            val ad = when {
                it.imageAdDTO != null -> {
                    // The property is read again through let, so dto is non-null inside the block.
                    it.imageAdDTO?.let { dto ->
                        AdServerAdAd(
                            version = dto.version,
                            aid = dto.aid,
                            aiid = dto.aiid,
                            pid = dto.pid,
                            adTelemetry = dto.adTelemetry.toAdTelemetry(),
                            type = dto.type,
                            width = dto.width,
                            height = dto.height,
                            image = dto.image.toImageAsset(),
                        )
                    }
                }

                it.roundedImageAdDTO != null -> {
                    // Same copy as the image case, plus aspectRatio, which only the rounded
                    // variant carries.
                    it.roundedImageAdDTO?.let { dto ->
                        AdServerAdAd(
                            version = dto.version,
                            aid = dto.aid,
                            aiid = dto.aiid,
                            pid = dto.pid,
                            adTelemetry = dto.adTelemetry.toAdTelemetry(),
                            type = dto.type,
                            width = dto.width,
                            height = dto.height,
                            image = dto.image.toImageAsset(),
                            aspectRatio = dto.aspectRatio,
                        )
                    }
                }

                else -> null
            }
            // placementId, auctionId, lineItemId, billable, adSource and position come from the
            // item's ad wrapper, not from the variant.
            ad?.let { serverAdAd ->
                AdServerAd(
                    placementId = it.placementId,
                    ad = serverAdAd,
                    auctionId = it.auctionId,
                    lineItemId = it.lineItemId,
                    billable = it.billable,
                    adSource = it.adSource?.let { source ->
                        when (source) {
                            // This when is an expression listing every constant with no else, so a
                            // new service constant stops compilation here until it is mapped.
                            com.caltano.platform.swiftlyservice.brandlandingpage.model.AdSource.EMPTY -> AdSource.EMPTY
                            com.caltano.platform.swiftlyservice.brandlandingpage.model.AdSource.CONTAINER -> AdSource.CONTAINER
                            com.caltano.platform.swiftlyservice.brandlandingpage.model.AdSource.PRIVIVAN -> AdSource.PRIVIVAN
                            com.caltano.platform.swiftlyservice.brandlandingpage.model.AdSource.CACHE -> AdSource.CACHE
                            com.caltano.platform.swiftlyservice.brandlandingpage.model.AdSource.HARD_BACKUP -> AdSource.HARD_BACKUP
                        }
                    },
                    position = it.position,
                )
            }
        },
    )
    // toSwiftlyAdPlacement converts the assembled output into the form the page content holds.
    return BriveTecPageContent.AdPlacement(
        ad = AdServeOutput(
            ads = ads,
            adRef = this.adRef ?: "",
        ).toSwiftlyAdPlacement(),
    )
}

/**
 * Copies aid, aiid and each dimension's key and value, keeping the dimension order.
 */
private fun com.caltano.platform.swiftlyservice.brandlandingpage.model.AdTelemetry.toAdTelemetry(): AdTelemetry = AdTelemetry(
    aid = aid,
    aiid = aiid,
    dimensions = dimensions.map { dimension ->
        AdTelemetryDimension(
            key = dimension.key,
            value = dimension.value,
        )
    },
)

/**
 * Copies the id, each density url with its density, the click action and the alt text. A missing
 * revision becomes 1.
 */
private fun com.caltano.platform.swiftlyservice.brandlandingpage.model.ImageAsset.toImageAsset(): ImageAsset = ImageAsset(
    id = id,
    densities = densities.map { d ->
        SwiftlyImageDensityUrl(
            url = d.url,
            density = d.density,
        )
    },
    action = action.let { adAction ->
        AdAction(
            target = adAction.target,
            name = adAction.name,
            action = adAction.action.let { actionType ->
                when (actionType) {
                    // As with AdSource, each action type maps to its same-named ads constant with
                    // no fallback.
                    com.caltano.platform.swiftlyservice.brandlandingpage.model.AdActionType.NONE -> AdActionType.NONE
                    com.caltano.platform.swiftlyservice.brandlandingpage.model.AdActionType.NAVIGATE_URL -> AdActionType.NAVIGATE_URL
                    com.caltano.platform.swiftlyservice.brandlandingpage.model.AdActionType.NAVIGATE_DEEP -> AdActionType.NAVIGATE_DEEP
                }
            },

            )
    },
    altText = altText,
    revision = revision ?: 1,
)
