/*
 * Shows the screen that follows a forgot-password request: header and subheader texts, a
 * resend-email button and a full-width sign-in button. Clicks go back to the caller through the
 * two lambdas. An optional error alert is drawn after the form.
 */
package com.caltano.platform.feature.identity.compose.lordarel.forgotpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

/**
 * The alert parameter accepts only the Error subtype of InContentAlertViewState, so no other kind
 * of alert can be shown here.
 */
@Composable
fun TenantForgotPasswordScreen(
    modifier: Modifier = Modifier,
    headerText: String,
    subHeaderText: String,
    resendEmailButtonState: SwiftlyButtonViewState,
    signInButtonState: SwiftlyButtonViewState,
    inContentAlertState: InContentAlertViewState.Error?,
    onResendEmailClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // The Column builds a fresh Modifier that fills all available space and pads it by
    // contentSpacing, and it spaces its children by the same amount.
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(SwiftlySpacing.contentSpacing)
    ) {
        SwiftlyText(
            headerText,
            style = SwiftlyTextStyle(
                SwiftlyTypography.DisplayBold,
                LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
        SwiftlyText(
            subHeaderText,
            style = SwiftlyTextStyle(
                SwiftlyTypography.BodyRegular,
                LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
        SwiftlyButton(
            viewState = resendEmailButtonState,
            onClick = onResendEmailClick,
        )
        // Only the sign-in button is stretched to full width, while the resend button keeps its
        // own width at the start edge.
        SwiftlyButton(
            viewState = signInButtonState,
            onClick = onSignInClick,
            modifier = Modifier.fillMaxWidth()
        )
    }

    // The alert is emitted as a sibling after the Column rather than inside it, so the layout that
    // hosts this composable decides where it sits relative to the form. A null state emits
    // nothing.
    inContentAlertState?.let {
        InContentAlert(viewState = it)
    }
}
