/*
 * Holds the store locator's map start and search settings. Its builder keeps the
 * StoreLocatorConfiguration() value for every var left null. build() creates that default once and
 * uses each set var in place of the matching default.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The store locator: its map's first view and its search. */
@Serializable
data class StoreLocatorConfiguration(
    val showStoreNameInSearchResults: Boolean = false,
    val defaultZoom: Int = 10,
    val defaultMapInitLatitude: Double = 0.0,
    val defaultMapInitialLongitude: Double = 0.0,
    val requiredBeforeSignIn: Boolean = false,
    val storeAutoCompleteEnabled: Boolean = false,
    val storeAutoCompleteMinimumCharacter: Int = 3,
) {
    companion object {
        fun default(): StoreLocatorConfiguration = StoreLocatorConfiguration()
    }
}

/** Fills a [StoreLocatorConfiguration]; a value left null keeps its default. */
class StoreLocatorConfigurationBuilder {
    var showStoreNameInSearchResults: Boolean? = null
    /**
     * No range is checked here or in build(), so whatever Int is set reaches the configuration as
     * is.
     */
    var defaultZoom: Int? = null
    /**
     * Latitude and longitude are set separately, so setting one alone pairs it with the other's
     * default of 0.0.
     */
    var defaultMapInitLatitude: Double? = null
    var defaultMapInitialLongitude: Double? = null
    var requiredBeforeSignIn: Boolean? = null
    var storeAutoCompleteEnabled: Boolean? = null
    var storeAutoCompleteMinimumCharacter: Int? = null

    /**
     * Example: defaultZoom = 15 and storeAutoCompleteEnabled = true give zoom 15, autocomplete on
     * with storeAutoCompleteMinimumCharacter 3, and a map start at 0.0, 0.0.
     */
    fun build(): StoreLocatorConfiguration = StoreLocatorConfiguration().let { default ->
        StoreLocatorConfiguration(
            showStoreNameInSearchResults = showStoreNameInSearchResults ?: default.showStoreNameInSearchResults,
            defaultZoom = defaultZoom ?: default.defaultZoom,
            defaultMapInitLatitude = defaultMapInitLatitude ?: default.defaultMapInitLatitude,
            defaultMapInitialLongitude = defaultMapInitialLongitude ?: default.defaultMapInitialLongitude,
            requiredBeforeSignIn = requiredBeforeSignIn ?: default.requiredBeforeSignIn,
            storeAutoCompleteEnabled = storeAutoCompleteEnabled ?: default.storeAutoCompleteEnabled,
            storeAutoCompleteMinimumCharacter = storeAutoCompleteMinimumCharacter
                ?: default.storeAutoCompleteMinimumCharacter,
        )
    }
}
