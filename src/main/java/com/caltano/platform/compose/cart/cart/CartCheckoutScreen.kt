package com.caltano.platform.compose.cart.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.cart.presentation.cart.AndroidCartCheckoutViewModel
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBar
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView

@Composable
fun CartCheckoutScreen(viewModel: AndroidCartCheckoutViewModel) {
    val state = viewModel.webViewComponentViewModel.viewStateFlow.collectAsState(viewModel.webViewComponentViewModel.viewState)
    val screen = viewModel.viewStateFlow.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // The checkout's title and its close button over the web page
        screen.value.commonScreenViewState.topBarViewState?.let { SwiftlyTopBar(state = it) }
        SwiftlyWebComponentView(state.value.viewState)
    }
}
