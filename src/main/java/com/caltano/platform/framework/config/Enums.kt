package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.PhoneAuthTypeSerializer
import kotlinx.serialization.Serializable

/** How many receipt pictures one scan may take. */
@Serializable
enum class MaxScanNumber {
    One,
    Three,
    Five,
    Ten,
}

/** What the search can look for. */
@Serializable
enum class SupportedSearchType {
    Products,
    Coupons;

    companion object {
        val defaultTypes: List<SupportedSearchType> = listOf(Products)
    }
}

/** Which buttons a rebate card offers. */
@Serializable
enum class RebateCtaConfiguration {
    ClipOnly,
    ScanOnly,
    ClipAndScan,
}

/** The barcode symbology the loyalty id is shown in. */
@Serializable
enum class LoyaltyIdSymbology {
    CODE_128,
    CODE_128_ALT,
    CODE_39,
    PDF_417,
    PDF_417_ALT,
    UPC_A,
    UPC_A_COMPATIBLE,
}

/** Where a key tile of the home page leads. */
@Serializable
enum class KeyTileDestination {
    Coupons,
    Products,
    Rebates,
    Shop,
    WeeklyAds,
    Weeklyads,
}

/** The shape of a coupon card. */
@Serializable
enum class CouponCardTicketStyle {
    Ticket,
    None,
}

/** How weekly ads are shown. */
@Serializable
enum class FlyerType {
    Image,
    Flipp,
}

/** Whose code checks a phone number: the sign-in SDK's (Default) or the shop's own service (Custom). */
@Serializable(with = PhoneAuthTypeSerializer::class)
sealed class PhoneAuthType {
    data object Default : PhoneAuthType()
    data object Custom : PhoneAuthType()
}

/** Whether the shop's own accounts lead (Authoritative) or follow another sign-in (Bridged). */
@Serializable
sealed class AuthenticationMode {
    @Serializable data object Authoritative : AuthenticationMode()
    @Serializable data object Bridged : AuthenticationMode()
}

/** An entry under the wallet card: an outside page or a screen of the app. */
@Serializable
sealed class WalletBottomNavigationEntry {
    @Serializable
    data class ExternalUrl(val details: WalletBottomNavigationExternalUrls) : WalletBottomNavigationEntry()

    @Serializable
    data class InternalAppNavigation(val navigationEntry: WalletBottomInternalNavigationEntry) :
        WalletBottomNavigationEntry()
}
