/*
 * Replays SwiftlyTextInput with a view state, a modifier, a value-change callback, keyboard
 * options and keyboard actions captured at construction, then returns Unit. The Integer passed to
 * invoke is only type-checked.
 */
package app.ui.input;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInputKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwiftlyTextInputContent implements Function2 {

    public final SwiftlyTextInputViewState $state;
    /**
     * By their declared types, $value is the Modifier argument and $visualTransformation is the
     * KeyboardOptions argument; both are forwarded in declared order.
     */
    public final Modifier $value;
    public final Function1 $onValueChange;
    public final KeyboardOptions $visualTransformation;
    /**
     * Holds the constructor's keyboardActions parameter and is the fifth argument to
     * SwiftlyTextInput.
     */
    public final KeyboardActions $this_SwiftlyTextInput;
    public final int $capturedChangedFlags;
    /**
     * Passed through untouched as the final argument, unlike $capturedChangedFlags, which gets the
     * force bit and updateChangedFlags first.
     */
    public final int $extraFlags;

    public SwiftlyTextInputContent(SwiftlyTextInputViewState state, Modifier value, Function1 onValueChange, KeyboardOptions visualTransformation, KeyboardActions keyboardActions, int changedFlags, int extraFlags) {
        this.$state = state;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$visualTransformation = visualTransformation;
        this.$this_SwiftlyTextInput = keyboardActions;
        this.$capturedChangedFlags = changedFlags;
        this.$extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextInputKt.SwiftlyTextInput(this.$state, this.$value, this.$onValueChange, this.$visualTransformation, this.$this_SwiftlyTextInput, composer, RecomposeScopeImplKt.updateChangedFlags(this.$capturedChangedFlags | 1), this.$extraFlags);
        return Unit.INSTANCE;
    }
}
