package com.caltano.platform.domain.loyalty.models.rewards

import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability

/**
 * Contains details for the reward.
 *
 * @param internalId Internal id of the reward.
 * @param imageThumbnailUrl Link to the thumbnail of the rewards image (represents the brand image for the rewards view)
 * @param imageDetailsUrl Link to the details of the rewards image (displayed on the rewards details card)
 * @param brand Brand of the reward.
 * @param value Value of the discount reward.
 * @param description Short description of the offer and brand
 * @param displayName Short name of the reward offer
 * @param termsAndConditions General terms and conditions string for the reward offer.
 * @param endDate The expiration date of the rewards offer. Null if none is provided.
 * @param pointCost The total, original cost of the reward offer
 * @param pointsMissing How many more points does the user need to unlock this reward
 * @param state The current state of the reward offer.
 * @param source The method in which the reward was added to the user
 * @param storeAvailability The store availability of the offer
 */
data class Reward(
    val internalId: String,
    val imageThumbnailUrl: String,
    val imageDetailsUrl: String,
    val brand: String,
    val value: String,
    val description: String,
    val displayName: String,
    val endDate: String?,
    val pointCost: Int,
    val pointsMissing: Int,
    val state: RewardState,
    val termsAndConditions: String,
    val source: RewardCreationSource,
    val storeAvailability: OfferStoreAvailability
)
