/*
 * Lets RebatesConfiguration be built by setting only the values that differ from its defaults.
 * Each of the 20 nullable vars matches a constructor parameter of the same name. build() creates
 * one RebatesConfiguration() to read defaults from, then swaps in every var that is not null. A
 * field added to RebatesConfiguration stays at its default through this builder until it gets both
 * a var here and a line in build().
 */
package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat

/** Fills a [RebatesConfiguration]; a value left null keeps its default. */
class RebatesConfigurationBuilder {
    var rebatesEnabled: Boolean? = null
    var cashbackBalanceExplainerImageEnabled: Boolean? = null
    /**
     * Takes a DateFormat; null keeps the default format and does not mean "no format".
     */
    var expiryDateFormat: DateFormat? = null
    var qualifyingProductsEnabled: Boolean? = null
    var rebateCtaStyle: RebateCtaConfiguration? = null
    var ffNewCashoutFlow: Boolean? = null
    var venmoCashoutEnabled: Boolean? = null
    /**
     * Only null falls back to the default, so any string that is set, blank or not, replaces the
     * default.
     */
    var supportEmail: String? = null
    var termsAndConditionsLink: String? = null
    var allRebatesBatchingRequestEnabled: Boolean? = null
    var showBadge: Boolean? = null
    var showCashbackBalanceInHorizontalWidget: Boolean? = null
    var showPostClippingSheet: Boolean? = null
    var showCashbackBalanceWalletV2: Boolean? = null
    var showAuthConfirmationDialogInClipOnly: Boolean? = null
    var useFileAClaimScreen: Boolean? = null
    var showAnonymousExperience: Boolean? = null
    var showBraleVo: Boolean? = null
    var showAndEditPhoneNumber: Boolean? = null
    var showCashbackTotal: Boolean? = null

    /**
     * Example: with rebatesEnabled = true and rebateCtaStyle = RebateCtaConfiguration.ScanOnly
     * set, the result has those two values and the other 18 from RebatesConfiguration(). The
     * builder itself is left unchanged, so it can be built again.
     */
    fun build(): RebatesConfiguration = RebatesConfiguration().let { default ->
        RebatesConfiguration(
            rebatesEnabled = rebatesEnabled ?: default.rebatesEnabled,
            cashbackBalanceExplainerImageEnabled = cashbackBalanceExplainerImageEnabled ?: default.cashbackBalanceExplainerImageEnabled,
            expiryDateFormat = expiryDateFormat ?: default.expiryDateFormat,
            qualifyingProductsEnabled = qualifyingProductsEnabled ?: default.qualifyingProductsEnabled,
            rebateCtaStyle = rebateCtaStyle ?: default.rebateCtaStyle,
            ffNewCashoutFlow = ffNewCashoutFlow ?: default.ffNewCashoutFlow,
            venmoCashoutEnabled = venmoCashoutEnabled ?: default.venmoCashoutEnabled,
            supportEmail = supportEmail ?: default.supportEmail,
            termsAndConditionsLink = termsAndConditionsLink ?: default.termsAndConditionsLink,
            allRebatesBatchingRequestEnabled = allRebatesBatchingRequestEnabled ?: default.allRebatesBatchingRequestEnabled,
            showBadge = showBadge ?: default.showBadge,
            showCashbackBalanceInHorizontalWidget = showCashbackBalanceInHorizontalWidget ?: default.showCashbackBalanceInHorizontalWidget,
            showPostClippingSheet = showPostClippingSheet ?: default.showPostClippingSheet,
            showCashbackBalanceWalletV2 = showCashbackBalanceWalletV2 ?: default.showCashbackBalanceWalletV2,
            showAuthConfirmationDialogInClipOnly = showAuthConfirmationDialogInClipOnly ?: default.showAuthConfirmationDialogInClipOnly,
            useFileAClaimScreen = useFileAClaimScreen ?: default.useFileAClaimScreen,
            showAnonymousExperience = showAnonymousExperience ?: default.showAnonymousExperience,
            showBraleVo = showBraleVo ?: default.showBraleVo,
            showAndEditPhoneNumber = showAndEditPhoneNumber ?: default.showAndEditPhoneNumber,
            showCashbackTotal = showCashbackTotal ?: default.showCashbackTotal,
        )
    }
}
