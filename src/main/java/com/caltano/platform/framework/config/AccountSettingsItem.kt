package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AccountSettingsItemSerializer
import kotlinx.serialization.Serializable

/**
 * Configuration for an account settings list item.
 *
 * @property key identifies the item (see [AccountSettingsItemKey.Custom] for custom options).
 *  Defaults to [AccountSettingsItemKey.Custom].
 * @property title title override or configuration. Defaults to `null`.
 * @property subtitle subtitle override or configuration. Defaults to `null`.
 * @property visibility override for item visibility. Defaults to `null`.
 * @property externalUrl configuration for item redirection (if any). Defaults to `null` (no redirection).
 * @property uiStyle visual style override for item. Defaults to `null`.
 */
@Serializable(with = AccountSettingsItemSerializer::class)
public data class AccountSettingsItem(
    val key: AccountSettingsItemKey = AccountSettingsItemKey.Custom,
    val title: String? = null,
    val subtitle: String? = null,
    val visibility: AccountSettingsItemVisibility? = null,
    val externalUrl: ExternalUrl? = null,
    val uiStyle: AccountSettingsItemUiStyle? = null,
)
