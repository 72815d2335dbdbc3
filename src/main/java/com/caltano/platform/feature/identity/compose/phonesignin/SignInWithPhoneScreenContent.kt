/*
 * Renders the phone sign-in page from one SignInWithPhoneViewState and draws nothing at all when
 * hideUI is set. Every user action goes to a callback supplied by the caller, and the composables
 * never change state themselves. SwiftlyTextInputWithPhoneNumberHint sits inside the main layout.
 * When its field gains focus it asks Play services for a phone number hint picker, and a number
 * the user picks goes through the same onPhoneValueChanged callback as typed input. The continue
 * action hides the soft keyboard first, and each optional button appears only when its view state
 * is non-null.
 */
package com.caltano.platform.feature.identity.compose.phonesignin

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType
import com.caltano.platform.util.testTag.TestTag

/**
 * Layout for the sign in with phone page
 *
 * @param viewState View state for this page.
 * @param onPhoneValueChanged Callback when the phone number changed
 * @param onContinueClicked Callback when the Continue button clicked
 * @param onFirebaseUiSignInClicked Callback when the sign in Firebase button clicked
 * @param onSsoSignInClicked Callback when SSO sign in button clicked.
 */
@Composable
public fun SignInWithPhoneScreenContent(
    viewState: SignInWithPhoneViewState,
    onPhoneValueChanged: (String) -> Unit,
    onContinueClicked: () -> Unit,
    onFirebaseUiSignInClicked: () -> Unit,
    onSsoSignInClicked: (SsoScreenType) -> Unit,
) {
    // This returns before any composable is emitted, so a hidden state shows nothing, not even the
    // background surface.
    if (viewState.hideUI) return

    // The outer column paints the low-surface background across the whole area, and the inner
    // column adds the padding and the xxLarge spacing between its children.
    Column(
        modifier = Modifier
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                shape = RectangleShape
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The controller is read once here and captured by the continue action. It can be null,
        // which is why the call below uses a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(SwiftlySpacing.large),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxLarge),
            horizontalAlignment = Alignment.Start
        ) {
            // The alert is shown only when showSkipError is non-null, and it sits above the title.
            viewState.showSkipError?.let {
                InContentAlert(viewState = it)
            }

            SwiftlyText(
                text = viewState.identityPhoneSigninGreeting,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplaySemiBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                )
            )

            // The hint-enabled input shares onPhoneValueChanged, so typed and picked numbers reach
            // the caller the same way.
            SwiftlyTextInputWithPhoneNumberHint(
                viewState = viewState,
                onPhoneValueChanged = onPhoneValueChanged,
            )

            SwiftlyText(
                text = viewState.identityPhoneSigninPhoneInformativeLabel,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                )
            )

            // Close the keyboard
            val targetButtonAction: (() -> Unit) = remember(
                viewState,
                keyboardController,
                onContinueClicked
            ) {
                {
                    // The lambda is rebuilt only when viewState, the controller or
                    // onContinueClicked changes. Hiding the keyboard happens first, and then the
                    // continue callback runs.
                    keyboardController?.hide()
                    onContinueClicked()
                }
            }

            // The button's label and enabled state come entirely from continueButtonViewState, so
            // this composable does no validation of the phone number.
            SwiftlyButton(
                viewState = viewState.continueButtonViewState,
                modifier = Modifier.padding(horizontal = SwiftlySpacing.xSmall),
                onClick = targetButtonAction
            )

            // This nested column keeps the Firebase button and the SSO row together as one child
            // of the outer column. The outer spacing therefore applies around the group, and the
            // row's top padding separates the two inside it.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Firebase UI button is shown only when firebaseUiButtonState is non-null.
                viewState.firebaseUiButtonState?.let {
                    SwiftlyButton(
                        viewState = it,
                        onClick = onFirebaseUiSignInClicked
                    )
                }

                // Both SSO buttons use weight 1f. When both are present they split the width
                // equally, and a single one fills the whole row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SwiftlySpacing.xxLarge),
                    horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                    verticalAlignment = Alignment.Top
                ) {
                    viewState.googleSignInButtonViewState?.let {
                        // Each provider's lambda fixes its own SsoScreenType. It is remembered
                        // against onSsoSignInClicked, so it is recreated only when that callback
                        // changes.
                        val ssoButtonAction: (() -> Unit)? = remember(onSsoSignInClicked) {
                            { onSsoSignInClicked(SsoScreenType.GoogleSignIn) }
                        }
                        SwiftlyButton(
                            viewState = it,
                            onClick = ssoButtonAction,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    viewState.pingOneSignInButtonViewState?.let {
                        // The second provider button always reports CustomOIDCSignIn, no matter
                        // what its view state shows.
                        val ssoButtonAction: (() -> Unit)? = remember(onSsoSignInClicked) {
                            { onSsoSignInClicked(SsoScreenType.CustomOIDCSignIn) }
                        }
                        SwiftlyButton(
                            viewState = it,
                            onClick = ssoButtonAction,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/** Wrapper for [SwiftlyTextInput] that pops up a Phone Number Hint selector.
 */
@Composable
public fun SwiftlyTextInputWithPhoneNumberHint(
    viewState: SignInWithPhoneViewState,
    onPhoneValueChanged: (String) -> Unit
) {
    // The context is captured here and used both to request the hint intent and to read the
    // result.
    val context = LocalContext.current

    // rememberLauncherForActivityResult keeps this launcher across recompositions, so focus events
    // launch through the same registration.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val intent = result.data
        // If the picker is cancelled or returns no data, nothing happens and the field keeps its
        // current value.
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            val phoneNumber = Identity.getSignInClient(context).getPhoneNumberFromIntent(intent)
            onPhoneValueChanged.invoke(phoneNumber)
        }
    }

    val textInputViewState = viewState.phoneInputViewState
    SwiftlyTextInput(
        state = textInputViewState,
        modifier = Modifier
            .fillMaxWidth(1f)
            .testTag(TestTag.SwiftlyTextInputPhoneInput)
            .onFocusChanged {
                // A new hint request goes out every time the field gains focus, so refocusing
                // after dismissing the picker shows it again. Only success is handled: if the
                // request fails, no picker appears and the user types the number by hand.
                if (it.isFocused) {
                    val request = GetPhoneNumberHintIntentRequest.builder().build()
                    Identity.getSignInClient(context)
                        .getPhoneNumberHintIntent(request)
                        .addOnSuccessListener { pendingIntent ->
                            launcher.launch(
                                IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                            )
                        }
                }
            },
        onValueChanged = onPhoneValueChanged,
        options = KeyboardOptions.Default.copy()
    )
}
