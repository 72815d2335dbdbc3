/*
 * Stores an enabled flag, a label, a change callback, a modifier and a flags word, and on each
 * invoke replays them through shopperEnabledFieldContent with the Composer passed in. It returns
 * that helper's result unchanged.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperEnabledFieldContent implements Function2 {
    public final boolean isEnabled;
    public final String label;
    public final Function1 onCheckedChanged;
    public final Modifier modifier;
    public final int changed;

    public ShopperEnabledFieldContent(boolean isEnabled, String label, Function1 onCheckedChanged, Modifier modifier,
            int changed) {
        this.isEnabled = isEnabled;
        this.label = label;
        this.onCheckedChanged = onCheckedChanged;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Modifier modifier = this.modifier;
        int changed = this.changed;
        boolean isEnabled = this.isEnabled;
        // The helper takes the flags word and the composer first and the flag last, so the order
        // here is changed, composer, modifier, label, callback, isEnabled. The flags word is
        // passed without the lowest-bit adjustment that the screen wrapper applies.
        return CompleteShopperAccountScreenContentKt.shopperEnabledFieldContent(changed, composer, modifier, label,
                this.onCheckedChanged, isEnabled);
    }
}
