/*
 * Shows cart checkout as a full-size column holding one web component view driven by the view
 * model's web view state. collectAsState starts from the current viewState, so the first frame has
 * content before the flow emits; each later emission recomposes the view.
 */
package com.caltano.platform.compose.cart.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.cart.presentation.cart.AndroidCartCheckoutViewModel
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView

@Composable
fun CartCheckoutScreen(viewModel: AndroidCartCheckoutViewModel) {
    val state = viewModel.webViewComponentViewModel.viewStateFlow.collectAsState(viewModel.webViewComponentViewModel.viewState)
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyWebComponentView(state.value.viewState)
    }
}
