/*
 * Shows the receipt samples inside a LazyColumn as one lazy item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val receiptSampleScreenContent: @Composable () -> Unit =
    {
        LazyColumn {
            item(content = receiptSamples)
        }
    }
