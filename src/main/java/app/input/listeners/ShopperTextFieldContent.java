/*
 * Captures a plain text field call, made up of a value, label, enabled flag, change callback,
 * modifier and flags word. It replays that call through shopperTextFieldContent on each invoke
 * with the supplied Composer and returns the helper's result unchanged.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperTextFieldContent implements Function2 {
    public final String value;
    public final String label;
    public final boolean isEnabled;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;

    public ShopperTextFieldContent(String value, String label, boolean isEnabled, Function1 onChange,
            Modifier modifier, int changed) {
        this.value = value;
        this.label = label;
        this.isEnabled = isEnabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Modifier modifier = this.modifier;
        int changed = this.changed;
        String value = this.value;
        String label = this.label;
        boolean isEnabled = this.isEnabled;
        // The helper expects the flags word and the composer, then the modifier, value, label and
        // callback, with the enabled flag last; onChange is read from the field directly. A null
        // or non-Integer flags argument makes invoke throw before this call is reached.
        return CompleteShopperAccountScreenContentKt.shopperTextFieldContent(changed, composer, modifier, value,
                label, onChange, isEnabled);
    }
}
