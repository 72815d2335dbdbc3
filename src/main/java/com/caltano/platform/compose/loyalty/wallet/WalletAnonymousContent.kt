/*
 * Lays out the wallet screen for a user who is not signed in. An explainer built from the state's
 * banner and narrative list fills the area. A row of sign-up and sign-in buttons is laid over its
 * bottom edge. Each button appears only when the state provides its view state, and its click is
 * routed to the matching callback passed in by the caller.
 */
package com.caltano.platform.compose.loyalty.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.ui.loyalty.wallet.AnonymousState

@Composable
internal fun WalletAnonymousContent(
    state: AnonymousState.Showing,
    onSignUpButtonClicked: () -> Unit,
    onSignInButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The explainer is drawn first so the button row that follows is placed on top of it at
        // the bottom.
        WalletExplainerContent(
            state.bannerViewState,
            state.narrativeListViewState
        )
        // The row is aligned to the bottom of the Box with extra bottom padding, and sits over the
        // explainer instead of pushing it up.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter)
                .padding(
                    start = SwiftlySpacing.e,
                    end = SwiftlySpacing.e,
                    bottom = SwiftlySpacing.d
                ),
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
            verticalAlignment = Alignment.Top
        ) {
            // Each button takes weight(1f) in the row. With both present on a 360dp row with 16dp
            // side padding and a 16dp gap, each gets (360 − 32 − 16) / 2 = 156dp, and with only
            // one present that button spans the full padded width.
            state.signUpButton?.let { signUpViewState ->
                SwiftlyButton(
                    viewState = signUpViewState,
                    onClick = onSignUpButtonClicked,
                    modifier = Modifier.weight(1f)
                )
            }
            state.signInButton?.let { signInViewState ->
                SwiftlyButton(
                    viewState = signInViewState,
                    onClick = onSignInButtonClicked,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
