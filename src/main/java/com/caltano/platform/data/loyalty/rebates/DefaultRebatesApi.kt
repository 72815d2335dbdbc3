/*
 * RebatesApi groups the loyalty route clients that the rebates code uses. DefaultRebatesApi
 * exposes them as they are. Its only logic is getObbeTixById, which loads the coupon categories
 * from the taxonomy service and picks one by id.
 */
package com.caltano.platform.data.loyalty.rebates

import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersRedeemedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2Category
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi

/** The service clients that the rebates data source calls. */
interface RebatesApi {
    val rebatesActiveRoutesApi: RebatesActiveRoutesApi
    val rebatesClippedRoutesApi: RebatesClippedRoutesApi
    val bonusOffersActiveRoutesApi: BonusOffersActiveRoutesApi
    val bonusOffersRedeemedRoutesApi: BonusOffersRedeemedRoutesApi
    val claimRoutesApi: ClaimRoutesApi

    /** The coupon category with this id; null when the taxonomy has none. */
    suspend fun getObbeTixById(categoryId: String): Outcome<ObbeTix?, Error>
}

/**
 * The taxonomy client is private, so the only way to reach it is through getObbeTixById.
 */
class DefaultRebatesApi(
    override val rebatesActiveRoutesApi: RebatesActiveRoutesApi,
    override val rebatesClippedRoutesApi: RebatesClippedRoutesApi,
    override val bonusOffersActiveRoutesApi: BonusOffersActiveRoutesApi,
    override val bonusOffersRedeemedRoutesApi: BonusOffersRedeemedRoutesApi,
    private val taxonomyApi: TaxonomyApi,
    override val claimRoutesApi: ClaimRoutesApi,
) : RebatesApi {
    /**
     * Each call downloads the full category list over an authenticated request; nothing is cached.
     * A body that does not decode becomes Error.Unknown. An unknown id gives Success(null), not an
     * error. If ids repeat, the first match wins.
     */
    override suspend fun getObbeTixById(categoryId: String): Outcome<ObbeTix?, Error> =
        taxonomyApi.getCouponCategories(authenticated = true)
            .parseAsDto<List<OfferV2Category>>()
            .mapSuccess { categories ->
                categories.find { it.id == categoryId }?.let { ObbeTix(id = it.id, name = it.displayName, imageUrl = it.image) }
            }
}
