/*
 * Maps a Kotlin class to the constants of one of twenty config enum types, and reports whether a
 * class is one of those twenty. Both work by comparing the class's qualified name against fixed
 * string literals. getEnumValues returns the matching entries list. The public isEnumClass picks
 * which class to test and passes it to a private overload that holds the same twenty names. Adding
 * or renaming an enum means editing both when blocks, because nothing in the code ties them
 * together.
 */
package com.caltano.platform.framework.config.generated

import com.caltano.platform.framework.config.AccountSettingsItemKey
import com.caltano.platform.framework.config.AccountSettingsItemVisibility
import com.caltano.platform.framework.config.AccountSettingsSectionKey
import com.caltano.platform.framework.config.AccountSettingsSectionVisibility
import com.caltano.platform.framework.config.CouponCardTicketStyle
import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.FlyerType
import com.caltano.platform.framework.config.KeyTileDestination
import com.caltano.platform.framework.config.LoyaltyIdSymbology
import com.caltano.platform.framework.config.MaxScanNumber
import com.caltano.platform.framework.config.NotificationLogLevel
import com.caltano.platform.framework.config.Platform
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.SupportedSearchType
import com.caltano.platform.framework.config.SwiftlyBuildType
import com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry
import com.caltano.platform.framework.config.WalletChallengesListOrientation
import com.caltano.platform.framework.config.WaysToShopConfig
import com.caltano.platform.framework.config.PrivivanSdkSeatId

/**
 * Generated registry for mapping enum classes to their values.
 */
internal object ConfigurationEnumRegistry {
    
    /**
     * Get enum values for a given class.
     * Returns enum constants if the class is a known enum, otherwise empty list.
     */
    fun getEnumValues(clazz: kotlin.reflect.KClass<*>): List<*> {
        // Matching uses qualifiedName, which is null for local and anonymous classes, so those
        // fall through to the empty list. The string literal and the entries reference on each row
        // are independent. Renaming an enum forces the reference to be updated by the compiler,
        // but the literal must be changed by hand, or the row silently stops matching. Example:
        // Platform::class yields Platform.entries, while String::class has the name kotlin.String
        // and yields an empty list. The result is typed List<*>, so callers must cast the elements
        // themselves.
        return when (clazz.qualifiedName) {
            "com.caltano.platform.framework.config.SwiftlyBuildType" -> SwiftlyBuildType.entries
            "com.caltano.platform.framework.config.CouponCardTicketStyle" -> CouponCardTicketStyle.entries
            "com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry" -> WalletBottomInternalNavigationEntry.entries
            "com.caltano.platform.framework.config.WalletChallengesListOrientation" -> WalletChallengesListOrientation.entries
            "com.caltano.platform.framework.config.ServiceEnvironment" -> ServiceEnvironment.entries
            "com.caltano.platform.framework.config.AccountSettingsSectionKey" -> AccountSettingsSectionKey.entries
            "com.caltano.platform.framework.config.SupportedSearchType" -> SupportedSearchType.entries
            "com.caltano.platform.framework.config.WaysToShopConfig" -> WaysToShopConfig.entries
            "com.caltano.platform.framework.config.AccountSettingsItemVisibility" -> AccountSettingsItemVisibility.entries
            "com.caltano.platform.framework.config.KeyTileDestination" -> KeyTileDestination.entries
            "com.caltano.platform.framework.config.Platform" -> Platform.entries
            "com.caltano.platform.framework.config.NotificationLogLevel" -> NotificationLogLevel.entries
            "com.caltano.platform.framework.config.AccountSettingsSectionVisibility" -> AccountSettingsSectionVisibility.entries
            "com.caltano.platform.framework.config.MaxScanNumber" -> MaxScanNumber.entries
            "com.caltano.platform.framework.config.RebateCtaConfiguration" -> RebateCtaConfiguration.entries
            "com.caltano.platform.framework.config.AccountSettingsItemKey" -> AccountSettingsItemKey.entries
            "com.caltano.platform.framework.config.LoyaltyIdSymbology" -> LoyaltyIdSymbology.entries
            "com.caltano.platform.framework.config.DisplayType" -> DisplayType.entries
            "com.caltano.platform.framework.config.PrivivanSdkSeatId" -> PrivivanSdkSeatId.entries
            "com.caltano.platform.framework.config.FlyerType" -> FlyerType.entries
            else -> emptyList<Any>()
        }
    }
    
    /**
     * Check if a class is an enum class.
     */
    fun isEnumClass(clazz: kotlin.reflect.KClass<*>, kc: kotlin.reflect.KClass<*>?): Boolean {
        // The second argument wins whenever it is non-null, and clazz is consulted only when it is
        // null. Example: isEnumClass(String::class, Platform::class) is true,
        // isEnumClass(Platform::class, null) is true, and isEnumClass(Platform::class,
        // String::class) is false.
        return if (kc == null) {
            // A single-argument call resolves to the private overload below, not back to this
            // two-argument method, so there is no recursion.
            isEnumClass(clazz)
        } else {
            // In this branch clazz is ignored entirely, even if it names a listed enum.
            isEnumClass(kc)
        }
    }

    /**
     * Tests membership by name only, without inspecting the class itself. An enum missing from
     * this list reports false, and so does any class whose qualifiedName is null.
     */
    private fun isEnumClass(kc: kotlin.reflect.KClass<*>): Boolean {
        // This list must stay in step with the one in getEnumValues. A name present here but
        // missing there would report true while yielding an empty value list.
        return when (kc.qualifiedName) {
            "com.caltano.platform.framework.config.SwiftlyBuildType" -> true
            "com.caltano.platform.framework.config.CouponCardTicketStyle" -> true
            "com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry" -> true
            "com.caltano.platform.framework.config.WalletChallengesListOrientation" -> true
            "com.caltano.platform.framework.config.ServiceEnvironment" -> true
            "com.caltano.platform.framework.config.AccountSettingsSectionKey" -> true
            "com.caltano.platform.framework.config.SupportedSearchType" -> true
            "com.caltano.platform.framework.config.WaysToShopConfig" -> true
            "com.caltano.platform.framework.config.AccountSettingsItemVisibility" -> true
            "com.caltano.platform.framework.config.KeyTileDestination" -> true
            "com.caltano.platform.framework.config.Platform" -> true
            "com.caltano.platform.framework.config.NotificationLogLevel" -> true
            "com.caltano.platform.framework.config.AccountSettingsSectionVisibility" -> true
            "com.caltano.platform.framework.config.MaxScanNumber" -> true
            "com.caltano.platform.framework.config.RebateCtaConfiguration" -> true
            "com.caltano.platform.framework.config.AccountSettingsItemKey" -> true
            "com.caltano.platform.framework.config.LoyaltyIdSymbology" -> true
            "com.caltano.platform.framework.config.DisplayType" -> true
            "com.caltano.platform.framework.config.PrivivanSdkSeatId" -> true
            "com.caltano.platform.framework.config.FlyerType" -> true
            else -> false
        }
    }
}
