/*
 * Captures every input of the tenant forgot-password screen, from modifier, email and message text
 * to both button states, the error alert and both click callbacks, together with saved changed
 * flags, so TenantForgotPasswordScreen can be drawn again from just a Composer. The boxed invoke
 * unboxes its Integer, calls the int version and returns Unit.
 */
package app.identity.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.lordarel.forgotpassword.TenantForgotPasswordScreenKt;
import com.caltano.platform.ui.componentCore.InContentAlertViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TenantForgotPasswordContent implements Function2<Composer, Integer, Unit> {
    public final InContentAlertViewState.Error alert;
    public final int changed;
    public final String email;
    public final String message;
    public final Modifier modifier;
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSecondaryClick;
    public final SwiftlyButtonViewState primaryButton;
    public final SwiftlyButtonViewState secondaryButton;

    /**
     * Stores the arguments as given with no checks, so the callbacks and view states are the same
     * objects the caller passed.
     */
    public TenantForgotPasswordContent(Modifier modifier, String email, String message, SwiftlyButtonViewState primaryButton, SwiftlyButtonViewState secondaryButton, InContentAlertViewState.Error alert, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, int changed) {
        this.modifier = modifier;
        this.email = email;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.alert = alert;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    /**
     * changedArg is not used; the screen receives the saved flags with their lowest bit set and
     * run through updateChangedFlags, then a fixed trailing 0.
     */
    public final void invoke(Composer composer, int changedArg) {
        TenantForgotPasswordScreenKt.TenantForgotPasswordScreen(this.modifier, this.email, this.message, this.primaryButton, this.secondaryButton, this.alert, this.onPrimaryClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changedArg) {
        invoke(composer, changedArg.intValue());
        return Unit.INSTANCE;
    }
}
