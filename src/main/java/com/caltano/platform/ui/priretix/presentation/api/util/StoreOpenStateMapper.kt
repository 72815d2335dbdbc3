/*
 * Turns a store's open state into the status badge shown on an address item. Both closed states
 * become Closed and every open state becomes Open, each carrying a label looked up through the
 * given string provider. Unknown produces no status at all.
 */
package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.domain.store.model.StoreOpenState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStatus

public fun StoreOpenState.getSwiftlyAddressItemStatus(stringProvider: SwiftlyStringProvider): SwiftlyAddressItemStatus? {
    return when (this) {
        // Works with any SwiftlyStringProvider implementation.
        StoreOpenState.ClosedNow -> SwiftlyAddressItemStatus.Closed(
            stringProvider.string(Strings.store_locator_search_store_closed_now)
        )

        StoreOpenState.ClosedAllDay -> SwiftlyAddressItemStatus.Closed(
            stringProvider.string(
                Strings.store_locator_search_store_closed_all_day
            )
        )

        StoreOpenState.OpenNow -> SwiftlyAddressItemStatus.Open(stringProvider.string(Strings.store_locator_search_store_open_now))

        // Being open on yesterday's overnight hours reuses the plain open-now label, so the badge
        // looks the same as OpenNow.
        StoreOpenState.OpenNowWithinYesterdaysTime -> SwiftlyAddressItemStatus.Open(
            stringProvider.string(
                Strings.store_locator_search_store_open_now
            )
        )

        // Closing soon still counts as Open; only its label differs.
        StoreOpenState.ClosingSoon -> SwiftlyAddressItemStatus.Open(stringProvider.string(Strings.store_locator_search_store_closing_soon))

        StoreOpenState.Open24hrs -> SwiftlyAddressItemStatus.Open(stringProvider.string(Strings.store_locator_search_store_open_24_hours))

        // When the hours could not be worked out, no status is returned instead of a guessed one.
        StoreOpenState.Unknown -> {
            null
        }
    }
}
