/*
 * Adapts a sign-in-with-phone view model into a no-argument Kotlin callback. Each invocation sends
 * it the single shared OnContinuePressed intent and returns Unit, so the view model can be handed
 * to code that expects a Function0.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel;
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinuePressedCallback implements Function0 {
    public final AndroidSignInWithPhoneViewModel viewModel;

    public ContinuePressedCallback(AndroidSignInWithPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SignInWithPhoneIntent.OnContinuePressed intent =
                SignInWithPhoneIntent.OnContinuePressed.INSTANCE;
        this.viewModel.onIntent(intent);
        return Unit.INSTANCE;
    }
}
