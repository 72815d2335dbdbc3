package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Visibility configuration for an account settings list item.
 */
@Serializable
public enum class AccountSettingsItemVisibility {
    /**
     * Force item hidden (i.e., do not display the item).
     */
    ForceHidden,

    /**
     * Force item visibility (i.e., always display the item).
     */
    ForceVisible,
}
