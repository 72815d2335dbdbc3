/*
 * Renders the password step of a sign-in form without holding any state of its own. Every text,
 * view state and callback comes from the caller, and user actions go back only through the three
 * lambdas. An optional alert sits in an outer column, with the header texts, password input and
 * two buttons in a padded inner column below it.
 */
package com.caltano.platform.feature.identity.compose.lordarel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * The caller's modifier is applied only to the outer Box. Every inner element builds its own
 * Modifier, so sizing or padding passed in never reaches the form fields directly.
 */
@Composable
fun LordaRelScreen(
    modifier: Modifier = Modifier,
    headerText: String,
    subHeaderText: String,
    accountText: String,
    passwordTextInputState: SwiftlyTextInputViewState,
    forgotPasswordButtonState: SwiftlyButtonViewState,
    continueButtonState: SwiftlyButtonViewState,
    inContentAlertState: InContentAlertViewState?,
    onForgotPasswordClick: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onContinueClick: () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        // spacedBy adds contentSpacing only between children. With a null alert the inner column
        // is the only child, so no gap appears above the header.
        Column(
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null alert state shows no alert; otherwise the alert sits above the form.
            inContentAlertState?.let {
                InContentAlert(viewState = it)
            }
            // This column carries the content padding and the alert does not. The alert therefore
            // spans the outer width, while the form is inset by contentSpacing on every side.
            Column(
                modifier = Modifier.padding(SwiftlySpacing.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
                horizontalAlignment = Alignment.Start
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
                SwiftlyText(
                    accountText,
                    style = SwiftlyTextStyle(
                        SwiftlyTypography.BodyRegular,
                        LocalComposeSwiftlyColor.current.layoutOnSurface
                    )
                )
                // Edits reach the caller only through onPasswordChanged, and the field's displayed
                // state comes from passwordTextInputState. Its vertical fieldSpacing padding adds
                // to the contentSpacing gaps, so it sits further from its neighbours than the
                // texts do.
                SwiftlyTextInput(
                    state = passwordTextInputState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SwiftlySpacing.fieldSpacing),
                    onValueChanged = onPasswordChanged
                )
                SwiftlyButton(
                    viewState = forgotPasswordButtonState,
                    onClick = onForgotPasswordClick
                )
                // Only the continue button fills the width, while the forgot-password button keeps
                // its own width at the start edge.
                SwiftlyButton(
                    viewState = continueButtonState,
                    onClick = onContinueClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
