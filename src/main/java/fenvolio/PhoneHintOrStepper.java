/*
 * Two recompose paths share one class, chosen by kind, and the two untyped fields change meaning
 * with it. Kind 0 treats state as a text view state and modifier as a Modifier, then updates the
 * stepper label and returns that call's result. Any other kind treats state as the phone sign-in
 * view state and the modifier field as a one-argument action. It then renders the phone number
 * hint input and returns Unit.
 */
package fenvolio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperKt;
import com.caltano.platform.feature.identity.compose.phonesignin.SignInWithPhoneScreenContentKt;
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneHintOrStepper implements Function2 {
    public final Object state;
    /**
     * Despite its name, this field holds a Function1 when kind is not 0.
     */
    public final Object modifier;
    public final int flags;
    public final int kind;

    public PhoneHintOrStepper(Object state, int flags, int kind, Object modifier) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind){
            case 0: {
                Composer $composer = (Composer)o;
                ((Integer)o1).intValue();
                Modifier modifier = (Modifier)this.modifier;

                SwiftlyTextViewState state = (SwiftlyTextViewState)this.state;
                return SwiftlyStepperKt.updateLabel(flags, $composer,modifier, state);
            }

            default:
            { // SwiftlyTextInputWithPhoneNumberHint

                SignInWithPhoneViewState state = (SignInWithPhoneViewState) this.state;
                ((Integer)o1).intValue();

                Composer $composer = (Composer)o;

                Function1 onAction = (Function1)this.modifier;

                // Bit 0 is forced on here, while the label branch passes flags unchanged; for
                // example, flags 2 becomes 3 here.
                SignInWithPhoneScreenContentKt.SwiftlyTextInputWithPhoneNumberHint(state, onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));

                return Unit.INSTANCE;
            }
        }
    }
}
