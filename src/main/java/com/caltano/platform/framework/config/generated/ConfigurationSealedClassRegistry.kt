/*
 * Describes the subclasses of sixteen sealed types in the config package, keyed by simple name,
 * together with the properties each carries as (name, type, null) triples. The lookup matches the
 * sealed type's qualified name against string literals. Nested types are written with dots, as in
 * CardConfig.Bottom, which is the form qualifiedName produces. No sealed type is referenced in
 * code, only by string, so renaming one still compiles but makes its row stop matching.
 */
package com.caltano.platform.framework.config.generated

import com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry
import com.caltano.platform.framework.config.WalletBottomNavigationExternalUrls

/**
 * Generated registry for mapping sealed class types to their subclasses and properties.
 */
internal object ConfigurationSealedClassRegistry {
    
    /**
     * Get properties for a given sealed class.
     * Returns a map of subclass names to their property information.
     */
    fun getProperties(clazz: kotlin.reflect.KClass<*>): Map<String, List<Triple<String, kotlin.reflect.KClass<*>, Any?>>> {
        // A class whose name is absent, or whose qualifiedName is null, gets an empty map, which
        // looks the same as a sealed type with no subclasses. Subclass keys are simple names
        // scoped to one sealed type, so a name such as None can appear under several types without
        // clashing. The third triple slot is null in every row here. A subclass mapped to an empty
        // list carries no properties. mapOf keeps the listed order when iterated.
        return when (clazz.qualifiedName) {
            // Sealed class: PhoneAuthType
            "com.caltano.platform.framework.config.PhoneAuthType" -> {
                // Both subclasses map to empty property lists, so only the key distinguishes them.
                mapOf(
                    "Custom" to emptyList(),
                    "Default" to emptyList()
                )
            }
            // Sealed class: CartRedirectButton
            "com.caltano.platform.framework.config.CartRedirectButton" -> {
                // DoorDash, Instacart and UberEats each declare one String property named url,
                // while Coupons and ShoppingList declare none.
                mapOf(
                    "Coupons" to emptyList(),
                    "DoorDash" to listOf(Triple("url", String::class, null)),
                    "Instacart" to listOf(Triple("url", String::class, null)),
                    "ShoppingList" to emptyList(),
                    "UberEats" to listOf(Triple("url", String::class, null))
                )
            }
            // Sealed class: AnonymousDialogButtonOptions
            "com.caltano.platform.framework.config.AnonymousDialogButtonOptions" -> {
                // Five cases with no properties, so the keys are the only data for this type.
                mapOf(
                    "SignInOnly" to emptyList(),
                    "SignUpAndSignInSeparate" to emptyList(),
                    "SignUpAndSignInTogether" to emptyList(),
                    "SignUpAndSignInTogetherWithIcon" to emptyList(),
                    "SignUpOnly" to emptyList()
                )
            }
            // Sealed class: MessagingBackend
            "com.caltano.platform.framework.config.MessagingBackend" -> {
                // Four cases with no properties. The None key here is separate from the None keys
                // under other sealed types.
                mapOf(
                    "Airship" to emptyList(),
                    "Synorio" to emptyList(),
                    "None" to emptyList(),
                    "OneSignal" to emptyList()
                )
            }
            // Sealed class: Bottom
            "com.caltano.platform.framework.config.CardConfig.Bottom" -> {
                // The key is the dotted nested name. Banner and DynamicBanner each carry an Int
                // pointsThreshold, while Barcode and Id carry nothing.
                mapOf(
                    "Banner" to listOf(Triple("pointsThreshold", Int::class, null)),
                    "Barcode" to emptyList(),
                    "DynamicBanner" to listOf(Triple("pointsThreshold", Int::class, null)),
                    "Id" to emptyList()
                )
            }
            // Sealed class: AccountSettingsItemUiStyle
            "com.caltano.platform.framework.config.AccountSettingsItemUiStyle" -> {
                // Multiline lists two Boolean properties, hasRowIcon then showDivider. WithChevron
                // has only showDivider, and Destructive has none.
                mapOf(
                    "Destructive" to emptyList(),
                    "Multiline" to listOf(Triple("hasRowIcon", Boolean::class, null), Triple("showDivider", Boolean::class, null)),
                    "WithChevron" to listOf(Triple("showDivider", Boolean::class, null))
                )
            }
            // Sealed class: AuthenticationMode
            "com.caltano.platform.framework.config.AuthenticationMode" -> {
                // Two cases, neither with properties.
                mapOf(
                    "Authoritative" to emptyList(),
                    "Bridged" to emptyList()
                )
            }
            // Sealed class: Middle
            "com.caltano.platform.framework.config.CardConfig.Middle" -> {
                // A second CardConfig nested type, with four cases that declare no properties.
                mapOf(
                    "AllElements" to emptyList(),
                    "NoExpiry" to emptyList(),
                    "NoProgressBar" to emptyList(),
                    "None" to emptyList()
                )
            }
            // Sealed class: Background
            "com.caltano.platform.framework.config.CardConfig.Background" -> {
                // Image is listed with no properties, the same as DefaultCard.
                mapOf(
                    "DefaultCard" to emptyList(),
                    "Image" to emptyList()
                )
            }
            // Sealed class: AnonymousScreenButtonOptions
            "com.caltano.platform.framework.config.AnonymousScreenButtonOptions" -> {
                // Three cases with no properties. The key names differ from the dialog options
                // above, which have five cases.
                mapOf(
                    "SignInOnly" to emptyList(),
                    "SignUpAndSignIn" to emptyList(),
                    "SignUpOnly" to emptyList()
                )
            }
            // Sealed class: BottomSegmentStaticImage
            "com.caltano.platform.framework.config.BottomSegmentStaticImage" -> {
                // Remote carries two String properties, imageUrl then actionUrl, while None
                // carries none.
                mapOf(
                    "None" to emptyList(),
                    "Remote" to listOf(Triple("imageUrl", String::class, null), Triple("actionUrl", String::class, null))
                )
            }
            // Sealed class: StoreAutoCompleteBackend
            "com.caltano.platform.framework.config.StoreAutoCompleteBackend" -> {
                // Two cases with no properties.
                mapOf(
                    "GooglePlaces" to emptyList(),
                    "None" to emptyList()
                )
            }
            // Sealed class: SelroLinType
            "com.caltano.platform.framework.config.SelroLinType" -> {
                // Ten cases. Every Tile-suffixed key carries a String text, Shop carries a String
                // url, and ShopTile carries both, text then url. The remaining four keys carry
                // nothing.
                mapOf(
                    "Coupons" to emptyList(),
                    "CouponsTile" to listOf(Triple("text", String::class, null)),
                    "List" to emptyList(),
                    "ListTile" to listOf(Triple("text", String::class, null)),
                    "Products" to emptyList(),
                    "ProductsTile" to listOf(Triple("text", String::class, null)),
                    "Shop" to listOf(Triple("url", String::class, null)),
                    "ShopTile" to listOf(Triple("text", String::class, null), Triple("url", String::class, null)),
                    "WeeklyAds" to emptyList(),
                    "WeeklyAdsTile" to listOf(Triple("text", String::class, null))
                )
            }
            // Sealed class: UseAsDefaultSso
            "com.caltano.platform.framework.config.UseAsDefaultSso" -> {
                // Three cases, none with properties.
                mapOf(
                    "Google" to emptyList(),
                    "None" to emptyList(),
                    "Oidc" to emptyList()
                )
            }
            // Sealed class: Top
            "com.caltano.platform.framework.config.CardConfig.Top" -> {
                // A third CardConfig nested type, with four cases that have no properties.
                mapOf(
                    "AllElements" to emptyList(),
                    "NoCoupons" to emptyList(),
                    "NoRewards" to emptyList(),
                    "NoRewardsAndNoCoupons" to emptyList()
                )
            }
            // Sealed class: WalletBottomNavigationEntry
            "com.caltano.platform.framework.config.WalletBottomNavigationEntry" -> {
                // Unlike the other rows, the property types here are config types rather than
                // primitives. navigationEntry is WalletBottomInternalNavigationEntry, one of the
                // enums whose constants ConfigurationEnumRegistry.getEnumValues can return.
                // externalUrl is WalletBottomNavigationExternalUrls, which neither registry lists.
                mapOf(
                    "ExternalUrl" to listOf(Triple("externalUrl", WalletBottomNavigationExternalUrls::class, null)),
                    "InternalAppNavigation" to listOf(Triple("navigationEntry", WalletBottomInternalNavigationEntry::class, null))
                )
            }
            else -> emptyMap()
        }
    }
}
