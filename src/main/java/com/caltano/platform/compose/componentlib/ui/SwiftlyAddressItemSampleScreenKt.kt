/*
 * Lists every fake address item state in a lazy column, with one address item per entry.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.ui.componentCore.FakeSwiftlyAddressItemViewState

internal val addressItemPreview: @Composable (() -> Unit) = {
    LazyColumn {
        // entries holds every enum constant in declaration order, so adding a constant adds a row.
        items(FakeSwiftlyAddressItemViewState.entries) { fakeState ->
            SwiftlyAddressItem(fakeState.viewState)

            // The spacer sits inside each item, so every row, including the last, is followed by
            // space of height h.
            Spacer(Modifier.height(SwiftlySpacing.h))
        }
    }
}
