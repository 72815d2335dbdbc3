/*
 * Rebate offer model holding its text, images, value in cents with a display string, optional
 * start, end and expiration dates, redemption counts, and state.
 */
package com.caltano.platform.domain.loyalty.models.rebates

import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.objects.DefaultKmpLocalDate

/**
 * Category, tag and all three dates may be null; the redemption counts are plain Ints with no
 * bounds checked here.
 */
data class Rebate(
    val id: String,
    val brand: String,
    val title: String,
    val category: ObbeTix?,
    val summary: String,
    val longDescription: String,
    val termsAndConditions: String,
    val imageThumbnailUrl: String,
    val imageDetailsUrl: String,
    val valueInCents: Int,
    val displayValue: String,
    val startDate: DefaultKmpLocalDate?,
    val endDate: DefaultKmpLocalDate?,
    val expirationDate: DefaultKmpLocalDate?,
    val maximumRedemptions: Int,
    val redemptionsRemaining: Int,
    val state: RebateState,
    val tag: RebateTag?
)
