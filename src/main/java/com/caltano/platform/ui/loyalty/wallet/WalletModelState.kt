/*
 * Holds the wallet screen's state: the shopper account, wallet and loyalty data, challenge
 * progress, a no-loyalty-id counter, the barcode sheet flag and the shared load state. The barcode
 * values and the skeleton flag are worked out from the account attributes and the wallet config,
 * so they stay in step with those fields. The factory builds the first state, and later states
 * come from copies. Because a data class copy runs the constructor again, prefixedBarcodeString is
 * worked out afresh for each copy rather than being carried over.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.domain.loyalty.models.rewards.LoyaltyWalletInfo
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.WalletConfig
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import app.log.concat

internal data class WalletModelState(
    private val appConfigurationProvider: AppConfigurationProvider,
    val shopperAccountWithAuth: ShopperAccountWithAuthInfo,
    val walletInfo: WalletInfo?,
    val loyaltyInfo: LoyaltyWalletInfo?,
    val challenges: List<Challenge>?,
    val challengesStateById: Map<String, ChallengeStatus>,
    val challengesActivatingIds: List<String>,
    val challengesErrorIds: List<String>,
    val canUpdateNoLoyaltyIdCounter: Boolean,
    val noLoyaltyIdCounter: Int,
    val showBarcodeBottomSheet: Boolean,
    override val commonState: CommonState,
) : StateCommon {
    /**
     * Replaces only the common load state and keeps every other field, so the shared state
     * handling can update loading without knowing this type.
     */
    override fun copyCommon(commonState: CommonState): Any {
        return copy(commonState = commonState)
    }

    val walletConfig: WalletConfig
        get() {
            // Requires the provider to be an AppConfigurationProviderImpl, because any other
            // implementation makes this cast throw ClassCastException each time the config is
            // read.
            return (appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.walletConfig
        }

    /**
     * Falls back to an empty string when the account, its attributes or the given name is null.
     */
    val profileUsername: String
        get() = shopperAccountWithAuth.shopperAccount
            ?.attributes
            ?.givenName
            ?: ""

    /**
     * This variable has the id sanitized if allowed in config so only digits are sent.
     */
    val sanitizedBarcodeString: String
        get() = if (walletConfig.sanitizeBarcodeStringForDigits) {
            // Strips every non-digit character, so "12-34 5" becomes "12345".
            barcodeLoyaltyId
                .replace("[^\\d]".toRegex(), "")
        } else {
            barcodeLoyaltyId
        }

    /**
     * This variable has the id prefixed and sanitized if allowed in config so only digits are sent.
     */
    val sanitizedBarcodeStringWithPrefix: String
        get() = if (walletConfig.sanitizeBarcodeStringForDigits) {
            // Sanitizing runs on the whole prefixed string, so any non-digit characters in the
            // configured prefix are stripped as well.
            prefixedBarcodeString
                .replace("[^\\d]".toRegex(), "")
        } else {
            prefixedBarcodeString
        }

    /**
     * This will have the digits before sanitising
     */
    private val barcodeLoyaltyId: String
        get() = if (walletConfig.usesBarcodeAlternateID) {
            // The config flag picks the alternate id over the loyalty id, and a missing account or
            // attribute yields an empty string.
            shopperAccountWithAuth
                .shopperAccount
                ?.attributes
                ?.loyaltyAlternateId ?: ""
        } else {
            shopperAccountWithAuth
                .shopperAccount
                ?.attributes
                ?.loyaltyId ?: ""
        }

    /**
     * This is the barcode string without sanitising
     */
    val prefixedBarcodeString = concat(
        walletConfig.barcodePrefix,
        barcodeLoyaltyId
    )

    val shouldShowSkeleton: Boolean
        get() {
            // A wallet that has not arrived keeps the skeleton up until the load fails. For
            // example, a null wallet with a Failed load state falls through to the auth check
            // below.
            if (walletInfo == null &&
                commonState.dataLoadState != LoadState.Failed
            ) return true
            // Once the wallet has loaded or the load has failed, the skeleton shows only while
            // authentication is still in progress.
            return shopperAccountWithAuth.authStatus is AuthenticationStatus.Authenticating
        }
}

/**
 * Starts with nothing loaded, no challenge overrides and the barcode sheet closed.
 */
internal class WalletModelStateFactory(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val shopperAccountWithAuth: ShopperAccountWithAuthInfo,
) : ModelStateFactory {
    /**
     * Positional arguments fill walletInfo, loyaltyInfo and challenges with null. The
     * no-loyalty-id counter starts at zero and is allowed to update.
     */
    override fun initialModelState() = WalletModelState(
        appConfigurationProvider, shopperAccountWithAuth, null, null, null, emptyMap(), emptyList(), emptyList(),
        canUpdateNoLoyaltyIdCounter = true, noLoyaltyIdCounter = 0, showBarcodeBottomSheet = false, commonState = CommonState(),
    )
}
