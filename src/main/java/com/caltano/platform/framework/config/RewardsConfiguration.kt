package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DateFormatSerializer
import kotlinx.serialization.Serializable

/** Rewards bought with points: whether they are on, their history and how they are shown. */
@Serializable
data class RewardsConfiguration(
    val rewardsEnabled: Boolean = true,
    val rewardsHistoryUrl: String = "",
    @Serializable(with = DateFormatSerializer::class)
    val rewardsExpiryDateFormat: DateFormat = DateFormat.MonthDayDoubleDigit,
    val shouldShowAdditionalRewardContent: Boolean = false,
    val ffPointsHistoryEnabled: Boolean = false,
    val storeTargetedRewardsEnabled: Boolean = false,
    val displayPoints: Boolean = true,
    val displayRewardPurchaseConfirmation: Boolean = true,
)
