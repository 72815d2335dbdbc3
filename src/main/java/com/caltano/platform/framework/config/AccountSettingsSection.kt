/*
 * Describes one account settings section by its key plus optional overrides, read through a custom
 * serializer. The two enums use the default kotlinx.serialization form, which is their constant
 * names.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AccountSettingsSectionSerializer
import kotlinx.serialization.Serializable

/** A section of the account settings screen; null fields keep the app's own choice. */
@Serializable(with = AccountSettingsSectionSerializer::class)
data class AccountSettingsSection(
    val key: AccountSettingsSectionKey,
    val title: String? = null,
    val visibility: AccountSettingsSectionVisibility? = null,
    val items: List<AccountSettingsItem>? = null,
)

/**
 * Renaming a constant changes the name it is serialized as.
 */
@Serializable
enum class AccountSettingsSectionKey {
    YourInformation,
    YourOrders,
    Preferences,
    Support,
    Legal,
    OtherUrls,
    SignOut,
    Custom01,
    Custom02,
    Custom03,
    Custom04,
    Custom05,
    Custom06,
    Custom07,
    Custom08,
    Custom09,
    Custom10,
}

@Serializable
enum class AccountSettingsSectionVisibility {
    /**
     * A section whose visibility is null is forced neither way.
     */
    ForceHidden,
    ForceVisible,
}
