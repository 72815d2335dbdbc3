/*
 * Renders the delete-account screen from a DeleteAccountViewState, picking one of three layouts
 * from the request status. The outer column scrolls vertically, and each layout adds its body as a
 * weighted inner column followed by buttons and spacers. The weighted body takes the column's
 * leftover height, which pushes the buttons toward the bottom. All texts, button states and the
 * contact action come from the view state, so these composables only lay them out and hold no
 * state of their own.
 */
package com.caltano.platform.feature.identity.compose.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountRequestStatus
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewState
import com.caltano.platform.framework.compose.views.SwiftlyLoadingView
import com.caltano.platform.util.testTag.TestTag

/**
 * The when covers all four DeleteAccountRequestStatus values. Failed reuses the NotSent layout
 * with an alert above it, so the cancel and delete buttons stay on screen after a failure.
 */
@Suppress("ComplexMethod")
@Composable
public fun DeleteAccountScreenContent(viewState: DeleteAccountViewState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                shape = RectangleShape,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (viewState.deleteAccountRequestStatus) {
            DeleteAccountRequestStatus.NotSent -> DeleteContent(viewState)

            // The alert sits above DeleteContent's weighted column, so it takes its own height
            // first and the empty state shares what is left.
            DeleteAccountRequestStatus.Failed -> {
                InContentAlert(viewState.alertViewState)
                DeleteContent(viewState)
            }

            // While sending, only the spinner and text are shown, so neither delete nor cancel can
            // be pressed until the status changes.
            DeleteAccountRequestStatus.Sending -> SendingDeleteContent(viewState)

            DeleteAccountRequestStatus.Sent -> ConfirmedDeleteContent(viewState)
        }
    }
}

/**
 * Shown once the request is Sent. It gives a headline, a body text, an optional contact block and
 * a go-home button pinned under the weighted column.
 */
@Composable
private fun ColumnScope.ConfirmedDeleteContent(
    viewState: DeleteAccountViewState,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyText(
            modifier = Modifier
                .padding(SwiftlySpacing.contentPadding),
            text = viewState.deletedAccountRequestSentHeadlineText,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.DisplaySemiBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        SwiftlyText(
            modifier = Modifier
                .padding(SwiftlySpacing.contentPadding),
            text = viewState.deletedAccountRequestSentText,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        // With a null contact, both the contact-us text and the tappable contact line are left
        // out, and only the headline, body and button remain.
        viewState.contact?.let { contact ->
            SwiftlyText(
                modifier = Modifier
                    .padding(SwiftlySpacing.contentPadding),
                text = viewState.deletedAccountRequestSentContactUsText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )

            // The click lambda is remembered with viewState as its key. It is rebuilt only when a
            // view state that is not equal arrives, so it never calls contactAction on a stale
            // state.
            val onClick = remember(viewState) { { viewState.contactAction() } }
            // Tapping the contact text calls contactAction on the view state rather than opening
            // anything.
            SwiftlyText(
                modifier = Modifier
                    .padding(SwiftlySpacing.contentPadding)
                    .clickable(onClick = onClick),
                text = contact,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
        }
    }
    // The button is outside the weighted column, so it stays at the bottom however short the texts
    // are.
    SwiftlyButton(
        viewState.goHomeButtonViewState,
        modifier = Modifier
            .padding(horizontal = SwiftlySpacing.contentPadding),
    )
    Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))
}

/**
 * Used for both NotSent and Failed. It centres the empty-state message in the leftover height and
 * stacks the cancel button above the delete button.
 */
@Composable
private fun ColumnScope.DeleteContent(
    viewState: DeleteAccountViewState,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SwiftlyEmptyState(viewState.emptyStateViewState)
    }
    // One padding value is shared by both buttons so their edges line up.
    val horizontalPadding = SwiftlySpacing.contentPadding
    SwiftlyButton(
        viewState.cancelButtonViewState,
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .testTag(TestTag.ButtonNotNow),
    )
    // This gap keeps the cancel and delete buttons apart. The spacer after delete leaves the same
    // gap below the last button.
    Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))
    SwiftlyButton(
        viewState.deleteButtonViewState,
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .testTag(TestTag.SwiftlyButtonDeleteAccount),
    )
    Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))
}

/**
 * Shown while the request is in flight. The spinner and text are centred in the leftover height,
 * and no buttons follow.
 */
@Composable
private fun ColumnScope.SendingDeleteContent(
    viewState: DeleteAccountViewState,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner has a fixed 24dp size rather than filling the column.
        SwiftlyLoadingView(
            modifier = Modifier.size(24.dp),
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        )
        SwiftlyText(
            modifier = Modifier
                .padding(SwiftlySpacing.contentPadding),
            text = viewState.deletingText,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
    }
}
