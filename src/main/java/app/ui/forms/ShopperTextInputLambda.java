/*
 * Function2 that captures a text input's value, label, hint, enabled switch, change callback, done
 * action, modifier and keyboard settings with one flag word. On each invocation with a Composer it
 * passes them to recomposeTextInput and returns its result.
 */
package app.ui.forms;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperTextInputLambda implements Function2 {
    public final String value;
    public final String label;
    public final boolean enabled;
    public final String hint;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final Function0 onDone;
    public final int changed;

    /**
     * Positional mapping: str is the value, str2 the label, z enabled, str3 the hint, function1
     * the change callback, function0 the done action and i the flag word.
     */
    public ShopperTextInputLambda(String str, String str2, boolean z, String str3, Function1 function1, Modifier modifier, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function0 function0, int i) {
        this.value = str;
        this.label = str2;
        this.enabled = z;
        this.hint = str3;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onDone = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 function0 = this.onDone;
        int i = this.changed;
        String str = this.value;
        String str2 = this.label;
        boolean z = this.enabled;
        String str3 = this.hint;
        Function1 function1 = this.onValueChange;
        Modifier modifier = this.modifier;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        // The delegate order is flags, keyboard actions, keyboard options, composer, modifier, the
        // three strings, the done action, the change callback and finally enabled.
        return UpdateShopperAccountScreenContentKt.recomposeTextInput(i, this.keyboardActions, keyboardOptions, composer, modifier, str, str2, str3, function0, function1, z);
    }
}
