/*
 * Serializable search settings; absent fields take SupportedSearchType.defaultTypes and leave both
 * boolean flags off.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public data class SearchConfiguration public constructor(
    val supportSearchTypes: List<SupportedSearchType> = SupportedSearchType.defaultTypes,
    val availableAtYourStoreFilterIsEnabled: Boolean = false,
    val nextGenSearchEnabled: Boolean = false,
)
