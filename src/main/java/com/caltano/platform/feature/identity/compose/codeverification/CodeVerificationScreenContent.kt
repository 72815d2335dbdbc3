/*
 * Lays out the code verification screen from a CodeVerificationViewState. Optional alerts sit at
 * the top. Below them, a padded column holds a headline, a message, the code input, a continue
 * button, a resend label and a resend button. All text and component states are read from the view
 * state, and every user action leaves through one of the four callbacks, so the composable owns no
 * state. When alerts are present they push the padded content down.
 */
package com.caltano.platform.feature.identity.compose.codeverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun CodeVerificationScreenContent(
    viewState: CodeVerificationViewState,
    onRetryPressed: () -> Unit,
    onCodeChanged: (code: String) -> Unit,
    onCodeVerificationPressed: () -> Unit,
    onCodeResendPressed: () -> Unit,
) {
    // The outer column carries the surface background and no padding, so the alerts placed
    // directly in it span the full width.
    Column(
        modifier = Modifier
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two alerts are independent: each shows only when its value is non-null, and both can
        // appear at once, with the skip error first. Only the alertViewState alert gets a retry
        // handler.
        viewState.showSkipError?.let { InContentAlert(it) }
        viewState.alertViewState?.let {
            InContentAlert(
                viewState = it,
                onRetryPress = onRetryPressed,
            )
        }

        // spacedBy puts Medium spacing between every pair of children, the spacer included. As a
        // result, the headline starts XXLarge plus Medium below the Small top padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SwiftlySpacing.Medium,
                    end = SwiftlySpacing.Medium,
                    top = SwiftlySpacing.Small,
                ),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.Medium),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(SwiftlySpacing.XXLarge))

            SwiftlyText(
                text = viewState.identityCodeVerificationHeadlineText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplaySemiBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )

            SwiftlyText(
                text = viewState.identityCodeVerificationMessageText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )

            // The field's value and appearance come from codeInputViewState, and each edit goes
            // out through onCodeChanged. The test tag lets UI tests locate this field.
            // KeyboardOptions.Default.copy() with no arguments keeps the default options.
            SwiftlyTextInput(
                state = viewState.codeInputViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TestTag.SwiftlyTextInputCode),
                onValueChanged = { onCodeChanged.invoke(it) },
                options = KeyboardOptions.Default.copy(),
            )

            // Pressing this button sends onCodeVerificationPressed. Its appearance comes from
            // continueButtonViewState, and its XXSmall horizontal padding is added inside the
            // column's Medium padding.
            SwiftlyButton(
                viewState = viewState.continueButtonViewState,
                modifier = Modifier.padding(
                    horizontal = SwiftlySpacing.XXSmall,
                ),
                onClick = { onCodeVerificationPressed.invoke() },
            )

            // The resend label takes the full width and is limited to three lines.
            SwiftlyText(
                text = viewState.identityCodeVerificationResendLabelText,
                modifier = Modifier.fillMaxWidth(),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                maxLines = 3,
            )
            // The Medium padding on each side stacks on the column's own Medium padding. This
            // insets the resend button further than the continue button, which adds only XXSmall.
            SwiftlyButton(
                viewState = viewState.resendButtonViewState,
                modifier = Modifier
                    .padding(
                        start = SwiftlySpacing.Medium,
                        end = SwiftlySpacing.Medium,
                    ),
                onClick = { onCodeResendPressed.invoke() },
            )
        }
    }
}
