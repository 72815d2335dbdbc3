/*
 * Connects the Android wallet about view model to the shared explainer layout. The screen collects
 * view state, and the stateless content passes the state's banner and narrative list fields to
 * WalletExplainerContent.
 */
package com.caltano.platform.compose.loyalty.wallet.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.compose.loyalty.wallet.WalletExplainerContent
import com.caltano.platform.ui.loyalty.wallet.about.AndroidWalletAboutViewModel
import com.caltano.platform.ui.loyalty.wallet.about.WalletAboutViewState

/**
 * Takes plain state rather than the view model, so it can be driven directly with any
 * WalletAboutViewState.
 */
@Composable
fun WalletAboutContent(
    state: WalletAboutViewState,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WalletExplainerContent(
            bannerViewState = state.bannerViewState,
            narrativesListViewState = state.narrativeListViewState
        )
    }
}

@Composable
fun WalletAboutScreen(
    viewModel: AndroidWalletAboutViewModel
) {
    // Starting from viewModel.viewState avoids an empty first frame, and each later emission
    // recomposes the content with the new state.
    val state by viewModel.viewStateFlow.collectAsState(initial = viewModel.viewState)
    WalletAboutContent(
        state = state,
    )
}
