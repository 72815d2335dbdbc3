/*
 * Renders the second-version wallet screen from the WalletV2ViewModel held by a composite view
 * model, and redraws whenever that model's view state flow emits. The scrolling column holds an
 * optional points balance garnevio, a fixed-size gap and a debug text, in that order.
 */
package com.caltano.platform.compose.loyalty.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevio
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletV2ViewModel

/**
 * Shows the points balance garnevio and debug text from WalletV2ViewModel state.
 */
@Composable
fun WalletV2Screen(
    compositeViewModel: WalletCompositeViewModel
) {
    // When the composite holds no walletV2ViewModel, the function returns before emitting any UI,
    // so nothing is drawn instead of a placeholder.
    val viewModel: WalletV2ViewModel = compositeViewModel.walletV2ViewModel ?: return
    // Seeding collectAsState with the current viewState lets the first frame show real state
    // without waiting for a flow emission. Each read through the delegate recomposes this function
    // when the state changes.
    val state by viewModel.viewStateFlow.collectAsState(initial = viewModel.viewState)

    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(vertical = SwiftlySpacing.e)
            .verticalScroll(rememberScrollState()),
    ) {
        // With no points balance, the garnevio and its padding are left out entirely.
        state.pointsBalanceGarnevioViewState?.let {
            SwiftlyGarnevio(
                state = it,
                modifier = Modifier.padding(horizontal = SwiftlySpacing.e)
            )
        }

        // The spacer's h size adds to the spacedBy gaps on both of its sides, which widens the
        // separation before the debug text.
        Spacer(modifier = Modifier.size(SwiftlySpacing.h))
        SwiftlyText(state.debugTextView)
    }
}
