/*
 * Shows a push-notification opt-in prompt built entirely from a PushNotificationPromptViewState,
 * holding no state of its own. PushNotificationPromptScreen splits the full height into a main
 * area showing the empty-state content and a bottom area holding the two buttons. Taps are
 * forwarded to the callbacks carried in the view state, so any decision about enabling
 * notifications is made by whoever builds that state.
 */
package com.caltano.platform.feature.identity.compose.pushnotificationprompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptViewState

@Composable
internal fun PushNotificationPromptScreen(viewState: PushNotificationPromptViewState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all height left after BottomSection is measured, so the
        // buttons stay at the bottom and the main content is centered in the remaining space.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            MainSection(viewState)
        }
        BottomSection(viewState)
    }
}

@Composable
internal fun MainSection(viewState: PushNotificationPromptViewState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.large),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SwiftlyEmptyState(viewState.emptyStateViewState)
    }
}

@Composable
internal fun BottomSection(viewState: PushNotificationPromptViewState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.medium),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The enable button is placed above the not-now button, since children of a Column stack
        // top to bottom in call order.
        SwiftlyButton(viewState.enableButtonViewState, onClick = viewState.onEnablePushNotificationsClicked)
        SwiftlyButton(viewState.notNowButtonViewState, onClick = viewState.onNotNowClicked)
    }
}
