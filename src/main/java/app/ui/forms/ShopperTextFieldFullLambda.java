/*
 * Function2 that captures every input of a text field (value, label, supporting text, enabled,
 * error and required switches, change callback, modifier, keyboard options and actions, autofill
 * type) plus two flag words. On each invocation with a Composer it passes them all to
 * recomposeTextField and returns its result. The fields are final, so every call replays the same
 * arguments.
 */
package app.ui.forms;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperTextFieldFullLambda implements Function2 {
    public final SwiftlyAutofillType $autofillType;
    public final int $$changed;
    /**
     * Second flag word, passed to recomposeTextField right after $$changed.
     */
    public final int $$default;
    public final boolean $enabled;
    public final boolean $isError;
    public final boolean $isRequired;
    public final KeyboardActions $keyboardActions;
    public final KeyboardOptions $keyboardOptions;
    public final String $label;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final String $supportingText;
    public final String $value;

    /**
     * Parameters map by position: str to value, str2 to label, str3 to supporting text, z, z2 and
     * z3 to enabled, error and required, i and i2 to the two flag words.
     */
    public ShopperTextFieldFullLambda(String str, String str2, boolean z, boolean z2, boolean z3, String str3, Function1 function1, Modifier modifier, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, SwiftlyAutofillType swiftlyAutofillType, int i, int i2) {
        this.$value = str;
        this.$label = str2;
        this.$enabled = z;
        this.$isError = z2;
        this.$isRequired = z3;
        this.$supportingText = str3;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$autofillType = swiftlyAutofillType;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        int i2 = this.$$default;
        String str = this.$value;
        String str2 = this.$label;
        boolean z = this.$enabled;
        boolean z2 = this.$isError;
        boolean z3 = this.$isRequired;
        String str3 = this.$supportingText;
        Function1 function1 = this.$onValueChange;
        Modifier modifier = this.$modifier;
        KeyboardOptions keyboardOptions = this.$keyboardOptions;
        // Argument order differs from the constructor's: the flags come first, keyboard actions
        // precede options, the composer sits fifth, the strings follow the autofill type, and the
        // three booleans come last.
        return UpdateShopperAccountScreenContentKt.recomposeTextField(i, i2, this.$keyboardActions, keyboardOptions, composer, modifier, this.$autofillType, str, str2, str3, function1, z, z2, z3);
    }
}
