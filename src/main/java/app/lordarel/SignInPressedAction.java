/*
 * No-argument Kotlin callback that sends the OnSignInPressed intent to the forgot-password view
 * model on every invocation and returns Unit, so it fits wherever a () -> Unit is expected.
 */
package app.lordarel;

import com.caltano.platform.feature.identity.presentation.lordarel.AndroidTenantForgotPasswordViewModel;
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInPressedAction
implements Function0 {
    public final AndroidTenantForgotPasswordViewModel viewModel;

    public SignInPressedAction(AndroidTenantForgotPasswordViewModel androidTenantForgotPasswordViewModel) {
        this.viewModel = androidTenantForgotPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onIntent(TenantForgotPasswordIntent.OnSignInPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
