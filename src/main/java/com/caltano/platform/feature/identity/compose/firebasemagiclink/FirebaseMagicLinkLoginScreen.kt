/*
 * Renders the magic-link email sign-in form entirely from a FirebaseMagicLinkLoginViewState. Top
 * to bottom it shows an optional skip-error alert, a greeting, an optional email field, an
 * informative label and a submit button. Email edits are the only thing that leaves this screen,
 * through onEmailChanged.
 */
package com.caltano.platform.feature.identity.compose.firebasemagiclink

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
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewState

/**
 * The composable keeps no state of its own, so typed text appears only once the caller sends back
 * a view state that reflects the onEmailChanged update.
 */
@Composable
fun FirebaseMagicLinkLoginScreen(
    viewState: FirebaseMagicLinkLoginViewState,
    onEmailChanged: (String) -> Unit
) {
    // The outer column has no size modifier, so its size is left to the caller, and the inner
    // column's fillMaxSize fills whatever space that gives.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts itemSpacing only between children that are actually emitted, so a null
        // alert or input leaves no empty gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(SwiftlySpacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {

            // The alert is drawn only when showSkipError is non-null.
            viewState.showSkipError?.let {
                InContentAlert(viewState = it)
            }

            SwiftlyText(
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplaySemiBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                text = viewState.emailSignInGreeting
            )

            // When emailInputViewState is null the field is omitted and onEmailChanged can never
            // fire.
            viewState.emailInputViewState?.let { input ->
                SwiftlyTextInput(
                    state = input,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChanged = onEmailChanged

                )
            }

            SwiftlyText(
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                text = viewState.emailSignInInformativeLabel
            )

            // No click handler is passed here; the button is configured only through
            // submitButtonViewState.
            SwiftlyButton(viewState = viewState.submitButtonViewState)
        }
    }
}
