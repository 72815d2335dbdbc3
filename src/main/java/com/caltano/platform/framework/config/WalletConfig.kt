/*
 * Holds the wallet settings as one immutable value that kotlinx.serialization can decode from
 * configuration data. Every property has a default, so a payload may leave out any key and the
 * default fills in. Three properties are read and written through custom serializers named in
 * annotations instead of generated ones.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.BottomSegmentStaticImageSerializer
import com.caltano.platform.framework.config.serialization.WalletBottomNavigationEntrySerializer
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DateFormatSerializer
import kotlinx.serialization.Serializable

/**
 * The entry serializer is attached to the list's element type, so it handles each element while
 * the list itself uses the built-in list serializer. Changing any default here changes the result
 * for every payload that omits that key.
 */
@Serializable
public data class WalletConfig(
    val ffWalletV2Enabled: Boolean = false,
    val cardConfig: CardConfig = CardConfig(
        CardConfig.Top.AllElements,
        CardConfig.Middle.AllElements,
        CardConfig.Bottom.Id,
        CardConfig.Background.Image
    ),
    val anonymousStateConfig: AnonymousStateConfig = AnonymousStateConfig(),
    val challengesListOrientation: WalletChallengesListOrientation = WalletChallengesListOrientation.Vertical,
    val explainerNarrativeCount: Int = 0,
    val showClippedCouponsCarousel: Boolean = true,
    val enabledBottomNavigationEntries: List<@Serializable(with = WalletBottomNavigationEntrySerializer::class) WalletBottomNavigationEntry> = emptyList(),
    @Serializable(with = DateFormatSerializer::class)
    val expiryDateFormat: DateFormat = DateFormat.MonthDayDoubleDigit,
    val loyaltyIdSymbology: LoyaltyIdSymbology = LoyaltyIdSymbology.CODE_128,
    val showScanOverlayCTA: Boolean = false,
    @Serializable(with = BottomSegmentStaticImageSerializer::class)
    val bottomSegmentStaticImage: BottomSegmentStaticImage = BottomSegmentStaticImage.Remote("/vallerix/fbbf6839-7667-4d99-a67f-1f73b4d7b01f.png", "https://stage.shop.example/rewards/earn"),
    val barcodePrefix: String = "",
    val usesBarcodeAlternateID: Boolean = false,
    val sanitizeBarcodeStringForDigits: Boolean = false,
    val noLoyaltyIdFeatureEnabled: Boolean = false,
    val noLoyaltyIdFeatureTimeInSeconds: Int = 120,
    val noLoyaltyIdFeatureCount: Int = 3,
    val noLoyaltyIdFeatureContactNumber: String = "5555550123",
    val walletFederatedContentEnabled: Boolean = false,
    val loyaltyIdBarcodeIsPhoneNumber: Boolean = false,
)
