/*
 * Holds every argument of one CompleteShopperAccountScreenContent call so that the same call can
 * be made again with whatever Composer invoke receives. The constructor only stores these values:
 * the view state, the name, email and password input slots, the submit, back and close callbacks,
 * the footer slot and a flags word. invoke reads them back, adjusts the flags word, calls the
 * screen content once and returns Unit.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompleteShopperAccountScreenWrapper implements Function2 {
    public final CompleteShopperAccountViewState state;
    public final Function2 nameInput;
    public final Function2 emailInput;
    public final Function2 passwordInput;
    public final Function1 onSubmit;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function2 footer;
    /**
     * Flags word captured with the call. It is final, and each invoke derives the value it sends
     * from this field rather than from the invoke argument.
     */
    public final int changed;

    public CompleteShopperAccountScreenWrapper(CompleteShopperAccountViewState state, Function2 nameInput,
            Function2 emailInput, Function2 passwordInput, Function1 onSubmit, Function0 onBack, Function0 onClose,
            Function2 footer, int changed) {
        this.state = state;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onClose = onClose;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The incoming flags argument is only unboxed, so a null or non-Integer argument throws
        // here. The value sent on comes from the captured word with its lowest bit set before
        // normalising: for example, 0 becomes 1 and 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CompleteShopperAccountScreenContentKt.CompleteShopperAccountScreenContent(state, nameInput, emailInput,
                passwordInput, onSubmit, onBack, onClose, footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
