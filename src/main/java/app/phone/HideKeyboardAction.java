/*
 * Done action for the phone sign-in form that fires only when the view state reports the form can
 * continue. It first hides the soft keyboard, then runs onDone. When getCanContinue() is false,
 * the call does nothing and still returns Unit.
 */
package app.phone;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideKeyboardAction implements Function0 {
    public final SignInWithPhoneViewState viewState;
    public final SoftwareKeyboardController controller;
    public final Function0 onDone;

    public HideKeyboardAction(
        SignInWithPhoneViewState viewState,
        SoftwareKeyboardController controller,
        Function0 onDone
    ) {
        this.viewState = viewState;
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        if (this.viewState.getCanContinue()) {
            // A null controller skips hiding but still runs onDone. A non-null one must be a
            // DelegatingSoftwareKeyboardController, or the cast throws ClassCastException before
            // onDone is reached.
            if (this.controller != null) {
                DelegatingSoftwareKeyboardController delegatingControler = (DelegatingSoftwareKeyboardController)this.controller;
                delegatingControler.hide();
            }
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
