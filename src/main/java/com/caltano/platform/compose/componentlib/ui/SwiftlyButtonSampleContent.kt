/*
 * Builds the button sample screen as one lazy column: a header, then a run of groups, each adding
 * one item per SwiftlyButtonState entry, in the order the calls appear. The entries list is read
 * once and handed to every item class or function, which looks up the state by the item's
 * position. buttonSampleContent builds a new SwiftlyButtonSampleContent on each run and calls it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyButtonState

internal class SwiftlyButtonSampleContent {
    @Composable
    operator fun invoke() {
        // Any items placed here are spaced by SwiftlySpacing.itemSpacing and centered horizontally
        // across the full width.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = SwiftlySpacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every group uses this one list for both its item count and the state lookup, so
            // indices stay in range. With three states, each group would add items at indices 0, 1
            // and 2.
            val entries = SwiftlyButtonState.entries
            // Filled width: one group per style, one button per state.
            item { with(FilledWidthButtonsHeader) { invoke() } }
            // A new item object is made for each item on each composition. with() brings its
            // LazyItemScope.invoke extension into scope, and the items lambda supplies the
            // LazyItemScope receiver.
            items(entries.size) { with(SwiftlyButtonFilledPrimaryItem(entries)) { invoke(it) } }
            items(entries.size) { with(SwiftlyButtonFilledSecondaryItem(entries)) { invoke(it) } }
            items(entries.size) { TertiaryItem(entries, it) }
            items(entries.size) { ClipItem(entries, it) }
            items(entries.size) { with(SwiftlyButtonIconItem(entries)) { invoke(it) } }
            // This calls the object's invoke directly and passes the item scope as the first
            // argument instead of using with().
            items(entries.size) { SwiftlyButtonAnimatedItem(entries)(this, it) }
            // Wrapped (Hug) width: the same groups again.
            item { with(WrappedWidthButtonsHeader) { invoke() } }
            items(entries.size) { PrimaryItem(entries, it) }
            items(entries.size) { SwiftlyButtonSecondaryItem(entries)(this, it) }
            items(entries.size) { SwiftlyButtonTertiaryItem(entries)(this, it) }
            items(entries.size) { SwiftlyButtonClipItem(entries)(this, it) }
            items(entries.size) { IconItem(entries, it) }
            items(entries.size) { AnimatedIconItem(entries, it) }
        }
    }
}

/** The button samples, for the Java sample screen's frame. */
internal val buttonSampleContent: @Composable () -> Unit = { SwiftlyButtonSampleContent()() }
