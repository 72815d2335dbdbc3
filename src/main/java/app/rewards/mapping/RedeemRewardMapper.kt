/*
 * Builds one of two results from an untyped input, with mode fixed at construction and target read
 * differently per mode: as the rewards data source when converting a redeem response, or as a
 * scanned-ID intent when updating link-loyalty-ID state. Callers must pair mode, target and input
 * so that every cast matches, or the call throws ClassCastException.
 */
package app.rewards.mapping

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.parseToExpiryDateFormat
import com.caltano.platform.domain.loyalty.models.rewards.ActivatedRewardResult
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdIntent
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState
import com.caltano.platform.swiftlyservice.loyalty.model.RedeemRewardResponse
import com.caltano.platform.util.date.toLocalDate

/**
 * Mode 0 maps a redeem response to an [ActivatedRewardResult];
 * any other mode stores the scanned loyalty ID in the link state.
 */
class RedeemRewardMapper(val target: Any, val mode: Int) : (Any?) -> Any {

    /**
     * Returns a new value and leaves the input untouched; in the link branch only input changes
     * through copy, so every other field of the state carries over.
     */
    override fun invoke(it: Any?): Any {
        return when (mode) {
            0 -> {
                val activatedReward = it as RedeemRewardResponse
                // The data source supplies both the formatter and the configured expiry pattern
                // passed on to parseToExpiryDateFormat.
                val dataSource = target as DefaultRewardsRemoteDataSource
                // A missing expiringPoints becomes 0; with no expirationDate the date text is empty.
                ActivatedRewardResult(
                    endingBalance = activatedReward.endingBalance.toInt(),
                    consumedPoints = activatedReward.points,
                    pointsProgress = activatedReward.pointsProgress,
                    pointsNeededForNextReward = activatedReward.pointsNeededForNextReward,
                    expiringPoints = activatedReward.expiringPoints ?: 0,
                    addedRewardsCount = activatedReward.addedRewardsCount,
                    expirationDate = parseToExpiryDateFormat(
                        activatedReward.expirationDate?.toLocalDate(),
                        dataSource.dateTimeFormatter,
                        dataSource.configurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsExpiryDateFormat,
                    )
                )
            }
            else -> (it as LinkLoyaltyIdModelState).copy(
                input = (target as LinkLoyaltyIdIntent.OnLoyaltyIdScanned).scannedDataString
            )
        }
    }
}
