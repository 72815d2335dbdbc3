/*
 * A composable lambda for the delivery saved-addresses screen. It draws the confirm-address button
 * full width on the low layout surface colour, or nothing at all when the state has no button.
 */
package com.caltano.platform.compose.priretix.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewState

/**
 * The BoxScope receiver lets a caller invoke this inside a Box that it owns.
 */
internal val SavedAddressesButtonLambda: @Composable BoxScope.(DeliverySavedAddressesViewState) -> Unit = { state ->
    val button = state.confirmDeliveryAddressButton
    if (button != null) {
        val spacing = SwiftlySpacing.e
        // The modifier order matters here. fillMaxWidth comes first, so the strip spans the width.
        // The background comes before the padding, so the surface colour also fills the padded
        // margin around the button.
        SwiftlyButton(
            viewState = button,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalComposeSwiftlyColor.current.layoutSurfaceLow, shape = RectangleShape)
                .padding(vertical = spacing, horizontal = spacing),
        )
    }
}
