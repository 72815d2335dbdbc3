/*
 * For id 0, assembles the wallet configuration from card, anonymous-state, list orientation,
 * navigation entries, date format, barcode symbology and static image values taken from separate
 * suppliers and factories. The remaining settings are fixed literals. Id 1 returns 6, and any
 * other id returns a serializer for BraleVoIntent.
 */
package app.config

import com.caltano.platform.framework.config.AnonymousStateConfig
import com.caltano.platform.framework.config.BottomSegmentStaticImage
import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.LoyaltyIdSymbology
import com.caltano.platform.framework.config.WalletChallengesListOrientation
import com.caltano.platform.framework.config.WalletConfigBuilder
import com.caltano.platform.ui.loyalty.bralevo.BraleVoIntent
import com.caltano.platform.util.date.DateFormat

class WalletConfigFactory(
    val id: Int,
) : () -> Any? {
    /**
     * The suppression covers the unchecked cast of the navigation entries to a list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                // The anonymous-state value comes from AnonymousStateConfigFactory(0), so that
                // factory's null fallbacks also apply here.
                val builder = WalletConfigBuilder()
                // Each supplier returns Any?, so every cast in this block throws on a wrongly
                // typed value and passes null through to the builder.
                builder.cardConfig = CardConfigSupplier(0).invoke() as CardConfig?
                builder.anonymousStateConfig = AnonymousStateConfigFactory(0).invoke() as AnonymousStateConfig?
                builder.challengesListOrientation =
                    ChallengesListOrientationSupplier(0).invoke() as WalletChallengesListOrientation?
                builder.explainerNarrativeCount = 3
                builder.showClippedCouponsCarousel = true
                // The cast to List<Nothing>? checks only that the value is a List, because element
                // types are erased at runtime.
                builder.enabledBottomNavigationEntries = BottomNavigationEntriesSupplier(0).invoke() as List<Nothing>?
                builder.expiryDateFormat = WalletExpiryDateFormatSupplier(0).invoke() as DateFormat?
                builder.loyaltyIdSymbology = LoyaltyIdSymbologySupplier(0).invoke() as LoyaltyIdSymbology?
                builder.showScanOverlayCTA = false
                builder.bottomSegmentStaticImage =
                    BottomSegmentStaticImageSupplier(0).invoke() as BottomSegmentStaticImage?
                builder.barcodePrefix = ""
                builder.walletFederatedContentEnabled = true
                // build() reads the builder only after every assignment above, so the order of the
                // settings does not matter.
                builder.build()
            }
            1 -> 6
            else -> BraleVoIntent.serializer()
        }
}
