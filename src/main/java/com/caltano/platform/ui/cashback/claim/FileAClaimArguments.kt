/*
 * Holds the optional offer, rebate activity type and transaction identifiers handed in as MVI
 * arguments.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * Serializable so the arguments can be encoded; any field may be null.
 */
@Serializable
data class FileAClaimArguments(
    val offerId: String?,
    val activityType: RebateActivityType?,
    val transactionId: String?,
) : Arguments
