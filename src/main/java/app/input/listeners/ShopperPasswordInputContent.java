/*
 * Captures one password input call and replays it through shopperPasswordInputContent with the
 * Composer given to invoke. The captured call holds a value, label, placeholder, enabled flag,
 * change and done callbacks, modifier, keyboard options and actions, and a flags word. Nothing is
 * computed: invoke copies the fields to locals, passes them in the helper's order and returns its
 * result. The flags argument to invoke is cast to Integer and must not be null, but its value is
 * otherwise unused.
 */
package app.input.listeners;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperPasswordInputContent implements Function2 {
    public final String value;
    public final String label;
    public final boolean isEnabled;
    public final String placeholder;
    public final Function1 onChange;
    public final Modifier modifier;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * Done callback handed to the helper next to onChange. It is distinct from the keyboard
     * actions, which travel as their own argument.
     */
    public final Function0 onDone;
    public final int changed;

    public ShopperPasswordInputContent(String value, String label, boolean isEnabled, String placeholder,
            Function1 onChange, Modifier modifier, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            Function0 onDone, int changed) {
        this.value = value;
        this.label = label;
        this.isEnabled = isEnabled;
        this.placeholder = placeholder;
        this.onChange = onChange;
        this.modifier = modifier;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Function0 onDone = this.onDone;
        int changed = this.changed;
        String value = this.value;
        String label = this.label;
        boolean isEnabled = this.isEnabled;
        String placeholder = this.placeholder;
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        // The order differs from the autofill variant: onDone sits between the placeholder and
        // onChange, and there is no autofill type. keyboardActions is read straight from the field
        // rather than from a local.
        return CompleteShopperAccountScreenContentKt.shopperPasswordInputContent(changed, keyboardActions,
                keyboardOptions, composer, modifier, value, label, placeholder, onDone, onChange, isEnabled);
    }
}
