package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Config object for external urls in Bottom Navigation
 */
@Serializable
data class WalletBottomNavigationExternalUrls(
    val index: Int,
    val url: String,
)
