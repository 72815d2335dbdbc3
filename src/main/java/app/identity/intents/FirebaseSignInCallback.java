/*
 * One Function0 class serves two roles, chosen by the kind passed to the constructor. With kind 0
 * it sends the sign-in-with-phone view model the OnFirebaseUiSignInPressed intent; with any other
 * kind it just calls the wrapped Function0 and drops that call's result. Both paths return Unit.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel;
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirebaseSignInCallback implements Function0 {
    /**
     * Selects the branch in invoke, and target's type must match it, because each branch casts
     * target without a check.
     */
    public final int kind;
    public final Object target;

    public FirebaseSignInCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0: target is the view model; otherwise target is a plain callback
        switch (this.kind) {
            case 0: {
                SignInWithPhoneIntent.OnFirebaseUiSignInPressed intent =
                        SignInWithPhoneIntent.OnFirebaseUiSignInPressed.INSTANCE;
                ((AndroidSignInWithPhoneViewModel) this.target).onIntent(intent);
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
