/*
 * Shows every entry of the shared previewItems list as a cart item, stacked in a scrollable column
 * with 10 dp gaps. Unlike the challenge samples it is a plain composable lambda with no lazy-list
 * receiver.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.previewItems

internal class SwiftlyCartItemSampleContent {
    companion object {
        val instance: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Because this is a Column with verticalScroll, all items are composed at once; an
                // empty list leaves an empty column.
                previewItems.forEach { item ->
                    SwiftlyCartItem(item)
                }
            }
        }
    }
}
