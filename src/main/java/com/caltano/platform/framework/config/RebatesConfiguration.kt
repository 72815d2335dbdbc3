/*
 * Holds the rebate feature settings as a kotlinx.serialization data class, so missing keys in the
 * input take each property's default. The expiry date format is read and written through
 * DateFormatSerializer rather than the built-in encoding.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DateFormatSerializer
import kotlinx.serialization.Serializable

/**
 * Most Boolean flags default to false, but batching, badge, horizontal-widget balance, the
 * clip-only auth dialog and the anonymous experience default to true. The three deprecated flags
 * still decode.
 */
@Serializable
public data class RebatesConfiguration(
    val rebatesEnabled: Boolean = false,
    val cashbackBalanceExplainerImageEnabled: Boolean = false,
    @Serializable(with = DateFormatSerializer::class)
    val expiryDateFormat: DateFormat = DateFormat.MonthDayDoubleDigit,
    val qualifyingProductsEnabled: Boolean = false,
    val rebateCtaStyle: RebateCtaConfiguration = RebateCtaConfiguration.ClipOnly,
    val ffNewCashoutFlow: Boolean = false,
    val venmoCashoutEnabled: Boolean = false,
    val supportEmail: String = "",
    val termsAndConditionsLink: String = "",
    val allRebatesBatchingRequestEnabled: Boolean = true,
    val showBadge: Boolean = true,
    val showCashbackBalanceInHorizontalWidget: Boolean = true,
    val showPostClippingSheet: Boolean = false,
    val showCashbackBalanceWalletV2: Boolean = false,
    val showAuthConfirmationDialogInClipOnly: Boolean = true,
    val useFileAClaimScreen: Boolean = false,
    val showAnonymousExperience: Boolean = true,
    @Deprecated("")
    val showBraleVo: Boolean = false,
    @Deprecated("")
    val showAndEditPhoneNumber: Boolean = false,
    @Deprecated("")
    val showCashbackTotal: Boolean = false,
)
