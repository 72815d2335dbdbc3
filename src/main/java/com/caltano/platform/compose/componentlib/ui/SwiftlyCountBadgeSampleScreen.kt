/*
 * Shows count badge samples in a full-size, padded lazy column with one item per prebuilt
 * composable lambda. The items appear in the order they are added.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * Screen displaying the SwiftlyCountBadge sample component.
 */
@Composable
fun SwiftlyCountBadgeSampleScreen() {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.standard)) {
        // Each lambda is passed straight in as item content. No key is given, so the list
        // identifies these items by their position.
        item(content = countBadgeSampleLambda1)
        item(content = countBadgeSampleLambda2)
        item(content = countBadgeSampleLambda3)
        item(content = countBadgeSampleLambda4)
    }
}
