/*
 * Runs one of two click actions selected by kind. Kind 0 calls the stored Function0, and any other
 * kind sends the resend-code intent to a code verification view model. Both return Unit, whatever
 * the target returns.
 */
package app.shoppinglist.ui;

import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel;
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResendCodeClickHandler implements Function0 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    /**
     * A Function0 for kind 0 and the view model for other kinds. A mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ResendCodeClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((AndroidCodeVerificationViewModel) this.target).onIntent(CodeVerificationIntent.OnResendCodePressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
