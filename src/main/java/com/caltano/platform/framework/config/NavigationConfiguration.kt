/*
 * Serializable settings holding a list of bottom-tab navigation context strings.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * When input omits the field, decoding falls back to an empty list.
 */
@Serializable
data class NavigationConfiguration(
    val bottomTabNavigationContexts: List<String> = emptyList(),
)
