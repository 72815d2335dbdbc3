/*
 * Captures the arguments of one autofill text field call and replays them through
 * shopperAutofillFieldContent whenever invoke runs with a Composer. The value, label, placeholder,
 * enabled flag, autofill type, change callback, modifier, keyboard options and actions, and flags
 * word are all passed on unchanged. The helper's result becomes invoke's result. The second invoke
 * argument must be a non-null Integer, otherwise the cast or the getClass call throws; its value
 * is never used.
 */
package app.input.listeners;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperAutofillFieldContent implements Function2 {
    public final String value;
    public final String label;
    public final boolean isEnabled;
    public final String placeholder;
    public final SwiftlyAutofillType autofillType;
    public final Function1 onChange;
    public final Modifier modifier;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int changed;

    public ShopperAutofillFieldContent(String value, String label, boolean isEnabled, String placeholder,
            SwiftlyAutofillType autofillType, Function1 onChange, Modifier modifier, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, int changed) {
        this.value = value;
        this.label = label;
        this.isEnabled = isEnabled;
        this.placeholder = placeholder;
        this.autofillType = autofillType;
        this.onChange = onChange;
        this.modifier = modifier;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        KeyboardActions keyboardActions = this.keyboardActions;
        int changed = this.changed;
        String value = this.value;
        String label = this.label;
        boolean isEnabled = this.isEnabled;
        String placeholder = this.placeholder;
        SwiftlyAutofillType autofillType = this.autofillType;
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        // The helper's argument order differs from the field order. The flags word comes first,
        // the keyboard actions and options come before the composer, then the modifier, autofill
        // type, the three strings and the callback, with the enabled flag last. keyboardOptions is
        // read from the field directly, not from a local.
        return CompleteShopperAccountScreenContentKt.shopperAutofillFieldContent(changed, keyboardActions,
                keyboardOptions, composer, modifier, autofillType, value, label, placeholder, onChange, isEnabled);
    }
}
