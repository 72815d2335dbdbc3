package com.caltano.platform.framework.mvi.sample

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent

/** Why the sample login was refused; [text] is what the screen shows. */
sealed class LoginError(val text: String) {
    object EmailTooShort : LoginError("Email is too short")
    object ShortPassword : LoginError("Password is too short")
    object InvalidEmail : LoginError("Email is not valid")
    object InvalidCredentials : LoginError("Invalid email or password")
}

/** The sample login's result when it succeeds. */
class LoginSuccess

sealed class SampleIntent : Intent {
    object OnLoginSelected : SampleIntent()
    object OnErrorAcknowledged : SampleIntent()
    object OnBackSelected : SampleIntent()
}

/** The login button: usable, greyed out until both inputs are long enough, or spinning while logging in. */
sealed class ButtonState {
    object Enabled : ButtonState()
    object Disabled : ButtonState()
    object Progress : ButtonState()
}

data class SampleViewState(
    val emailInputState: TextInputState,
    val passwordInputState: TextInputState,
    val errorText: TextState?,
    val loginButton: ButtonState,
    val commonState: CommonViewState,
)
