package app.mapping2

import com.caltano.platform.data.loyalty.coupons.CouponMapperKt
import com.caltano.platform.data.loyalty.rewards.parseToExpiryDateFormat
import com.caltano.platform.data.loyalty.rewards.toDomain
import com.caltano.platform.data.loyalty.wallet.DefaultWalletRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus as CouponStoreExclusionStatus
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardCreationSource as RewardCreationSourceDomain
import com.caltano.platform.domain.loyalty.models.rewards.RewardState as RewardDomainState
import com.caltano.platform.domain.loyalty.models.wallet.WalletCashback
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselArguments
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselModelState
import com.caltano.platform.swiftlyservice.loyalty.model.LoyaltyWalletResponse
import com.caltano.platform.swiftlyservice.loyalty.model.RewardCreationSource
import com.caltano.platform.swiftlyservice.loyalty.model.RewardState
import com.caltano.platform.swiftlyservice.loyalty.model.StoreExclusionStatus
import com.caltano.platform.swiftlyservice.search.model.SearchResult
import com.caltano.platform.util.date.toISO8601LocalDate
import com.caltano.platform.util.date.toLocalDate

// kind 0 maps a wallet response, 1 a search result, anything else updates a product carousel state
class DomainMapper(val dataSource: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * Returns Any?, so callers must cast the result themselves. A null response fails the cast in
     * every branch, because each cast targets a non-null type.
     */
    override fun invoke(response: Any?): Any? {
        // Only 0 and 1 are matched, so every other value, negative ones included, falls through to
        // the carousel branch.
        return when (kind) {
            0 -> {
                // The nested run makes the response the innermost receiver, so unqualified names
                // are looked up on it first and then on the data source. Helpers such as
                // dateTimeFormatter, configurationProvider and rewardIdsMapper come from whichever
                // receiver declares them.
                with(dataSource as DefaultWalletRemoteDataSource) {
                    (response as LoyaltyWalletResponse).run {
                        // Missing counts default to 0 and pointsProgress defaults to 0f, but
                        // clippedRebatesCount stays null when rebatesWallet is absent. For
                        // example, points null with no rebates wallet gives points 0,
                        // clippedRebatesCount null and cashBack null. A missing list becomes an
                        // empty list, and brandId and clippingExceededText are always empty.
                        // expireAt is formatted with the configured expiry format only when the
                        // offer has a date string; otherwise it is empty.
                        WalletInfo(
                            points = points ?: 0,
                            pointsProgress = pointsProgress ?: 0f,
                            pointsNeededForNextLevel = pointsNeededForNextReward ?: 0,
                            clippedCouponsCount = clippedCouponsCount ?: 0,
                            clippedRebatesCount = rebatesWallet?.clippedRebatesCount,
                            addedRewardsCount = addedRewardsCount ?: 0,
                            clippedCoupons = clippedCoupons?.map {
                                // imageUrl takes the details URL when it is non-empty,
                                // otherwise the thumbnail URL, otherwise "". For example, details
                                // "" and thumbnail "t.png" give "t.png".
                                Coupon(
                                    id = it.id,
                                    offerDescription = it.offer.description ?: "",
                                    imageUrl = it.imageDetailsUrl
                                        ?.takeIf { url -> url.isNotEmpty() }
                                        ?: it.imageThumbnailUrl
                                        ?: "",
                                    couponState = CouponMapperKt.toStateDomain(it.state),
                                    couponTag = it.tag?.let(CouponMapperKt::toTagDomain),
                                    couponCategories = it.offer.swiftlyCategorization.categories.map {
                                        // Here the inner it shadows the coupon it, so id,
                                        // displayName and image are read from each category, not
                                        // from the coupon.
                                        ObbeTix(
                                            id = it.id,
                                            name = it.displayName,
                                            imageUrl = it.image
                                        )
                                    },
                                    brandName = it.offer.brandName ?: "",
                                    brandId = "",
                                    value = it.value ?: "",
                                    summary = it.offer.summary ?: "",
                                    expireAt = it.offer.expireDateString?.let { dateString ->
                                        parseToExpiryDateFormat(
                                            expirationDate = dateString.toISO8601LocalDate(),
                                            dateTimeFormatter = dateTimeFormatter,
                                            providedFormat = configurationProvider.loyaltyConfiguration.walletConfig.expiryDateFormat
                                        )
                                    } ?: "",
                                    expirationDateDisplayOverride = it.expirationDateDisplayOverride,
                                    clippingExceededText = "",
                                    termsAndConditions = it.offer.termsAndConditions ?: "",
                                    valueDisplay = it.displayValue ?: "",
                                    clippingId = it.clippingId ?: "",
                                    storeExclusionStatus = when (it.storeExclusionStatus) {
                                        // Excluded and Included carry over by name, and any other
                                        // status, including null, becomes Unknown.
                                        StoreExclusionStatus.Excluded -> CouponStoreExclusionStatus.Excluded
                                        StoreExclusionStatus.Included -> CouponStoreExclusionStatus.Included
                                        else -> CouponStoreExclusionStatus.Unknown
                                    }
                                )
                            } ?: emptyList(),
                            rewards = availableRewards?.map {
                                // Each available reward is converted with the same mapper,
                                // formatter and configuration the coupons use, and the whole list
                                // is empty when availableRewards is null.
                                it.toDomain(rewardIdsMapper, dateTimeFormatter, configurationProvider)
                            } ?: emptyList(),
                            expiringPoints = expiringPoints ?: 0,
                            rewardPointsExpiryDate = parseToExpiryDateFormat(
                                expirationDate = rewardPointsExpiryDate?.toLocalDate(),
                                dateTimeFormatter = dateTimeFormatter,
                                providedFormat = configurationProvider.loyaltyConfiguration.walletConfig.expiryDateFormat
                            ),
                            bannerTitle = bannerTitle ?: "",
                            bannerSubtitle = bannerSubtitle ?: "",
                            cashBack = rebatesWallet?.let {
                                // cashBack is null when rebatesWallet is absent. Missing
                                // cent amounts inside it become 0.
                                WalletCashback(
                                    cashbackDisplay = it.cashbackDisplay,
                                    cashbackInCents = it.cashbackInCents ?: 0,
                                    expiringSoonDisplay = it.expiringSoonDisplay,
                                    expiringSoonInCents = it.expiringSoonInCents ?: 0,
                                )
                            }
                        )
                    }
                }
            }

            // Search results need no field defaults here, because the whole conversion is
            // delegated.
            1 -> {
                with(dataSource as DefaultSearchRemoteDataSource) {
                    (response as SearchResult).toDomain()
                }
            }

            else -> {
                // copy returns a new state that keeps every field except productsUpcs, which takes
                // the arguments' productUpcs. For example, a state holding UPCs A and B, with
                // arguments listing C, comes back holding only C, and the input state is left as
                // it was.
                val context = dataSource as ProductCarouselArguments
                (response as ProductCarouselModelState).copy(productsUpcs = context.productUpcs)
            }
        }
    }
}
