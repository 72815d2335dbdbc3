/*
 * Captures a password attribute field, its update callback and a flags word, and replays them
 * through shopperPasswordFieldContent each time invoke runs, returning that helper's result.
 */
package app.input.listeners;

import androidx.compose.runtime.Composer;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput$Password;
import com.caltano.platform.feature.identity.compose.accountonboarding.CompleteShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function2;

public final class ShopperPasswordFieldContent implements Function2 {
    public final ShopperAttributeInput$Password field;
    public final Function2 onFieldUpdated;
    public final int changed;

    public ShopperPasswordFieldContent(ShopperAttributeInput$Password field, Function2 onFieldUpdated, int changed) {
        this.field = field;
        this.onFieldUpdated = onFieldUpdated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Function2 onFieldUpdated = this.onFieldUpdated;
        // The captured flags word goes first and unadjusted. The second invoke argument must be a
        // non-null Integer, otherwise the cast or the getClass call throws, and its value is
        // dropped.
        return CompleteShopperAccountScreenContentKt.shopperPasswordFieldContent(this.changed, composer, field,
                onFieldUpdated);
    }
}
